/*
 * Binds a list of policy records to the rows of a ListView. Each row is inflated from
 * policy_list_item, or reused when the list hands back a recycled view, and its six TextViews are
 * filled from the item at that position.
 */
package com.dordarel.pocketbankmanager.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.models.PolicyDetailsListItem

class PolicyDetailsAdapter(
    private val context: Context,
    private val items: List<PolicyDetailsListItem>
) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The row id is just the position, so ids follow list order rather than identifying a record.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is reused as is, because every field is overwritten below;
        // inflating with attachToRoot false leaves attaching the row to the ListView.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.policy_list_item, parent, false)

        // The cast always holds because getItem returns items[position] from a list typed to
        // PolicyDetailsListItem.
        val item = getItem(position) as PolicyDetailsListItem

        view.findViewById<TextView>(R.id.txtView_policyNumber).text = item.policyNumber
        view.findViewById<TextView>(R.id.listView_textViewPolicyStartDate).text = item.policyStartDate
        view.findViewById<TextView>(R.id.listView_textViewPolicyPaymentDueDate).text = item.policyPaymentDueDate
        view.findViewById<TextView>(R.id.txtView_policyAmount).text = item.policyAmount
        view.findViewById<TextView>(R.id.txtView_policyType).text= item.policyType
        view.findViewById<TextView>(R.id.txtView_policyDescription).text = item.description

        return view
    }
}
