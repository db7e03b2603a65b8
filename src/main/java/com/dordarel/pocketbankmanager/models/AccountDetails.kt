/*
 * Holds three read-only text fields, and two instances are equal when all three match.
 */
package com.dordarel.pocketbankmanager.models

data class AccountDetails(val title:String, val subHeading:String, val description:String)
