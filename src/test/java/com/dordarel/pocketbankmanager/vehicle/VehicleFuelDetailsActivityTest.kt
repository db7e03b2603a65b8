/*
 * Checks the fuel-fill form. The type spinner offers Litre then KG, and the date field starts on
 * today as yyyy-MM-dd. Submitting stores quantity, the chosen type, amount, the picked date and
 * distance as one row of vehicle_fuel_details, then toasts and finishes. Reset empties the three
 * inputs and the date field.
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
class VehicleFuelDetailsActivityTest {

    private lateinit var activity: VehicleFuelDetailsActivity

    @Before
    fun openForm() {
        activity = Robolectric.buildActivity(VehicleFuelDetailsActivity::class.java).setup().get()
    }

    private fun fill() {
        // A decimal quantity is stored as the typed text "12.5".
        activity.findViewById<EditText>(R.id.edt_fuelQuantity).setText("12.5")
        activity.findViewById<EditText>(R.id.edt_fuelAmount).setText("1300")
        activity.findViewById<EditText>(R.id.edt_distance).setText("45210")
    }

    @Test
    fun submitStoresTheFillWithTheChosenTypeAndDate() {
        val spinner = activity.findViewById<Spinner>(R.id.spinner_fuelType)
        assertEquals(listOf("Litre", "KG"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()),
            activity.findViewById<TextView>(R.id.txtView_fillDate).text.toString())

        fill()
        spinner.setSelection(1)
        // Idling runs any selection callback posted to the main looper, so KG is in effect before
        // submit reads the type.
        shadowOf(Looper.getMainLooper()).idle()
        // Month 6 counts from 0 and is July, stored as 2025-07-09.
        pickDate(activity.findViewById(R.id.txtView_fillDate), 2025, 6, 9)
        activity.findViewById<Button>(R.id.btn_SubmitFuelForm).performClick()

        // Unlike the policy form's "Saved:1", this toast has a space after the colon.
        assertEquals("Saved: 1", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(listOf(listOf("12.5", "KG", "1300", "2025-07-09", "45210")), rows(
            "vehicle_fuel_details", "fuel_quantity", "fuel_type", "fuel_amount", "fuel_date", "distance"))
    }

    @Test
    fun resetClearsTheFields() {
        fill()
        activity.findViewById<Button>(R.id.btn_resetFuelForm).performClick()
        // The date field comes back empty too, not reset to today.
        assertEquals(listOf("", "", "", ""), listOf(R.id.edt_fuelQuantity, R.id.edt_fuelAmount, R.id.txtView_fillDate,
            R.id.edt_distance).map { activity.findViewById<TextView>(it).text.toString() })
    }
}
