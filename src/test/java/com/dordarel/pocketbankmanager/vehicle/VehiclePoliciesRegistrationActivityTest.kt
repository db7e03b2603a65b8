/*
 * Checks the vehicle policy form. The type spinner offers Bike, Car and Truck, and both date
 * fields start on today. Submitting stores the vehicle number, the chosen type, the policy number
 * and the two picked dates as one row of vehicle_police_details, then shows a toast and finishes.
 * Reset empties both text inputs and both date fields.
 */
package com.dordarel.pocketbankmanager.vehicle

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.pickDate
import com.dordarel.pocketbankmanager.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VehiclePoliciesRegistrationActivityTest {

    private lateinit var activity: VehiclePoliciesRegistrationActivity

    @Before
    fun openForm() {
        activity = Robolectric.buildActivity(VehiclePoliciesRegistrationActivity::class.java).setup().get()
    }

    /**
     * Works for the inputs and the date fields alike, since EditText is a TextView.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun submitStoresThePolicyWithTheChosenTypeAndDates() {
        val spinner = activity.findViewById<Spinner>(R.id.spinner_vehicleType)
        assertEquals(listOf("Bike", "Car", "Truck"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, text(R.id.date_vehiclePolicyDate))
        assertEquals(today, text(R.id.date_vehiclePolicyDueDate))

        activity.findViewById<EditText>(R.id.edt_vehicleNumber).setText("KA-01-1234")
        activity.findViewById<EditText>(R.id.edt_vehiclePolicyNumber).setText("VP-9")
        // Position 2 is Truck in the order checked above, and idling the looper lets the selection
        // take effect before submit.
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        // Months count from 0, so 2 is March, giving 2025-03-05 here and 2026-03-04 for the due
        // date.
        pickDate(activity.findViewById(R.id.date_vehiclePolicyDate), 2025, 2, 5)
        pickDate(activity.findViewById(R.id.date_vehiclePolicyDueDate), 2026, 2, 4)
        activity.findViewById<Button>(R.id.btn_SubmitForm).performClick()

        assertEquals("Saved: 1", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // Only one row exists, so the chosen type, both picked dates and the typed numbers all
        // came from this single submit.
        assertEquals(listOf(listOf("KA-01-1234", "Truck", "VP-9", "2025-03-05", "2026-03-04")), rows(
            "vehicle_police_details", "vehicle_no", "vehicle_type", "policy_number", "police_date", "police_due_date"))
    }

    @Test
    fun resetClearsTheTextFields() {
        activity.findViewById<EditText>(R.id.edt_vehicleNumber).setText("KA-01-1234")
        activity.findViewById<EditText>(R.id.edt_vehiclePolicyNumber).setText("VP-9")
        activity.findViewById<Button>(R.id.btn_resetPolicy).performClick()
        // Reset also empties both date fields rather than setting them back to today.
        assertEquals(listOf("", "", "", ""), listOf(R.id.edt_vehicleNumber, R.id.edt_vehiclePolicyNumber,
            R.id.date_vehiclePolicyDate, R.id.date_vehiclePolicyDueDate).map { text(it) })
    }
}
