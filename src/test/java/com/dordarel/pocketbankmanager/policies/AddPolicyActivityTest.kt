/*
 * Fills the add-policy form and checks that one row reaches policy_details. Both date fields start
 * on today's date as yyyy-MM-dd, and pickDate changes them through their pickers. Then the save
 * click stores the text fields and the two dates as text, shows a toast and finishes the activity.
 */
package com.dordarel.pocketbankmanager.policies

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.pickDate
import com.dordarel.pocketbankmanager.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AddPolicyActivityTest {

    @Test
    fun formStartsOnTodayTakesPickedDatesAndSavesThePolicy() {
        val activity = Robolectric.buildActivity(AddPolicyActivity::class.java).setup().get()
        val startDate = activity.findViewById<TextView>(R.id.textViewPolicyStartDate)
        val dueDate = activity.findViewById<TextView>(R.id.textViewPolicyPaymentDueDate)
        // Formatted with the default locale and time zone, the same pattern the form's date fields
        // are expected to show.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, startDate.text.toString())
        assertEquals(today, dueDate.text.toString())

        // The picker counts months from 0, so 0 is January and 11 is December, giving 2025-01-15
        // and 2026-12-31.
        pickDate(startDate, 2025, 0, 15)
        pickDate(dueDate, 2026, 11, 31)
        assertEquals("2025-01-15", startDate.text.toString())
        assertEquals("2026-12-31", dueDate.text.toString())

        activity.findViewById<EditText>(R.id.editTextPolicyNumber).setText("P-7")
        activity.findViewById<EditText>(R.id.editTextPolicyAmount).setText("250")
        activity.findViewById<EditText>(R.id.editTextPolicyType).setText("Health")
        activity.findViewById<EditText>(R.id.editTextAddPolicyDescription).setText("Family cover")
        // Saving reads the picked dates from the two date fields, not today's date.
        activity.findViewById<Button>(R.id.btn_AddPolicySave).performClick()

        assertEquals("Saved:1", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // rows returns every column as text in _id order, so the amount 250 comes back as "250".
        assertEquals(listOf(listOf("P-7", "2025-01-15", "2026-12-31", "250", "Health", "Family cover")), rows(
            "policy_details", "policy_number", "start_date", "payment_due_date", "amount", "type", "description"))
    }
}
