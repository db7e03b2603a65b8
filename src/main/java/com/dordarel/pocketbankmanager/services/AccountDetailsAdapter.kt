/*
 * Binds a list of ListItem values to rows of the account_details_listview layout and fills a
 * title, a subheading and a description text view for each position. getView reuses the recycled
 * row view when the list passes one in and inflates a new one otherwise.
 */
package com.dordarel.pocketbankmanager.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.models.ListItem

class AccountDetailsAdapter(context: Context, items: List<ListItem>) : BaseAdapter() {
    private val context: Context
    private val items: List<ListItem>

    init {
        this.context = context
        this.items = items

    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items.get(position)
    }

    /**
     * Row ids are plain positions, so an item's id changes when items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view: View
        val viewModel : ListItem

        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(R.layout.account_details_listview, parent, false)
        } else {
            view = convertView
        }

        // getItem returns Any, so the cast restores the ListItem; a position past the end throws
        // from the list lookup.
        viewModel = getItem(position) as ListItem

        val txtviewTitle : TextView = view.findViewById(R.id.txtView_title)
        val txtviewsubHead : TextView = view.findViewById(R.id.txtView_subHeading)
        val txtviewDescription : TextView = view.findViewById(R.id.txtView_description)

        // All three fields are set on every call, because a reused row still shows the previous
        // item's text.
        txtviewTitle.text = viewModel.title
        txtviewDescription.text = viewModel.description
        txtviewsubHead.text = viewModel.subHead

        return view
    }

}
