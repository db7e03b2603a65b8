/*
 * Pairs a vehicle number and type with a policy number and its dates, all held as strings.
 */
package com.dordarel.pocketbankmanager.models

data class VehiclePoliciesDetailsListItems(
    val vehicleNo: String,
    val vehicleType: String,
    val policyNumber: String,
    val policyDate: String,
    val policyDueDate: String
)
