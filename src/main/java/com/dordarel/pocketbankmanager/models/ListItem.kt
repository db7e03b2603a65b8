/*
 * Bundles three read-only strings, and equality compares all three by value.
 */
package com.dordarel.pocketbankmanager.models

data class ListItem(val title : String, val subHead : String, val description: String)
