/*
 * Holds one fuel fill record, with quantity, amount, date and distance kept as plain unparsed
 * text.
 */
package com.dordarel.pocketbankmanager.models

data class FuelDetailsListItems(
    val fuelQuantity: String,
    val fuelType: String,
    val fuelAmount: String,
    val fillDate: String,
    val distance: String
)
