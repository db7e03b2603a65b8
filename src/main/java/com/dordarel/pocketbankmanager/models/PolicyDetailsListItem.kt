/*
 * Carries one policy's number, dates, amount, type and description, all as strings that are never
 * parsed or checked.
 */
package com.dordarel.pocketbankmanager.models

data class PolicyDetailsListItem(
    val policyNumber: String,
    val policyStartDate: String,
    val policyPaymentDueDate: String,
    val policyAmount: String,
    val policyType: String,
    val description: String
)
