/*
 * Binds vehicle policy records to the rows of a ListView. Each row comes from
 * vehicle_policy_details_list_items, or from a recycled view, and five TextViews are overwritten
 * from the item at that position.
 */
package com.dordarel.pocketbankmanager.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.models.VehiclePoliciesDetailsListItems

class VehiclePoliciesDetailsAdapter (
    private val context: Context,
    private val items: List<VehiclePoliciesDetailsListItems>
) : BaseAdapter(){
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The row id equals the position, so it changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reusing convertView avoids inflating a new row while scrolling; attachToRoot is false
        // because the ListView adds the row itself.
        val view = convertView ?: LayoutInflater.from(context).
        inflate(R.layout.vehicle_policy_details_list_items, parent, false)

        // The cast holds because getItem returns an element of the typed items list.
        val item = getItem(position) as VehiclePoliciesDetailsListItems

        view.findViewById<TextView>(R.id.txtView_vehicleNo).text = item.vehicleNo
        view.findViewById<TextView>(R.id.txtView_vehicleType).text = item.vehicleType
        view.findViewById<TextView>(R.id.txtView_vehiclePolicyNumber).text = item.policyNumber
        view.findViewById<TextView>(R.id.txtView_vehiclePolicyDate).text = item.policyDate
        view.findViewById<TextView>(R.id.textView_vehiclePolicyDueDate).text = item.policyDueDate

        return view
    }
}
