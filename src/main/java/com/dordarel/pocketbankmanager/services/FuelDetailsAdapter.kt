/*
 * Adapts a list of FuelDetailsListItems to rows of the fuel_details_list_items layout and writes
 * the quantity, type, amount, fill date and distance into five text views per row. The list widget
 * asks getCount for the size and calls getView for each position it shows. getView reuses the
 * convertView it receives when there is one and inflates a new row only when it is null.
 */
package com.dordarel.pocketbankmanager.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.models.FuelDetailsListItems

class FuelDetailsAdapter(context: Context, items: List<FuelDetailsListItems>) : BaseAdapter() {
    private val context : Context
    private val items : List<FuelDetailsListItems>

    init {

        this.context = context
        this.items = items
    }

    override fun getCount(): Int {
        return  this.items.size
    }

    override fun getItem(position: Int): Any {
        return this.items[position];
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view : View

        val fuelListItems: FuelDetailsListItems

        if (convertView == null)
        {
            // attachToRoot is false, so the parent supplies the layout params and the list adds
            // the row itself.
            view = LayoutInflater.from(this.context).inflate(R.layout.fuel_details_list_items,parent,false)
        }
        else
        {
            view = convertView
        }

        // getItem returns Any, so the cast restores the item; a position past the end throws from
        // the list lookup.
        fuelListItems = this.getItem(position) as FuelDetailsListItems

        val txtViewFuelQuantity : TextView = view.findViewById(R.id.txtView_fuelQuantity)
        val txtViewFuelType : TextView = view.findViewById(R.id.txtView_fuelType)
        val txtViewFuelAmount : TextView = view.findViewById(R.id.txtView_fuelAmount)
        val txtViewFuelFillDate : TextView = view.findViewById(R.id.txtView_fuelFillDate)
        val txtViewFuelDistance : TextView = view.findViewById(R.id.txtView_distance)

        // Every field is set on every call, because a reused row still holds the text of the item
        // it last showed.
        txtViewFuelQuantity.text = fuelListItems.fuelQuantity
        txtViewFuelType.text = fuelListItems.fuelType
        txtViewFuelAmount.text = fuelListItems.fuelAmount
        txtViewFuelFillDate.text = fuelListItems.fillDate
        txtViewFuelDistance.text = fuelListItems.distance

        return view
    }

}
