/*
 * Drives the vehicle screen, which lists vehicle policies from vehicle_police_details and fuel
 * fills from vehicle_fuel_details. openWithStoredRows inserts two policies and three fills before
 * building the activity, so both lists load from stored rows on open. The tests cover list order
 * and row fields, the two links to the entry forms, and the reload after returning from a form.
 * They also cover the two delete-all dialogs, each of which clears only its own table.
 */
package com.dordarel.pocketbankmanager.vehicle

import android.content.DialogInterface
import android.widget.ListView
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.insertRow
import com.dordarel.pocketbankmanager.latestAlertDialog
import com.dordarel.pocketbankmanager.models.FuelDetailsListItems
import com.dordarel.pocketbankmanager.models.VehiclePoliciesDetailsListItems
import com.dordarel.pocketbankmanager.press
import com.dordarel.pocketbankmanager.rowCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VehicleActivityTest {

    /**
     * Kept so a test can drive the activity's lifecycle after setup.
     */
    private lateinit var controller: ActivityController<VehicleActivity>
    private lateinit var activity: VehicleActivity

    /**
     * The policy number is built from the vehicle number, so KA-01 gets VP-KA-01.
     */
    private fun insertPolicy(vehicleNo: String) = insertRow(
        "vehicle_police_details", "vehicle_no" to vehicleNo, "vehicle_type" to "Car",
        "policy_number" to "VP-$vehicleNo", "police_date" to "2025-01-01", "police_due_date" to "2026-01-01"
    )

    /**
     * Fills differ only in quantity, which the tests use to read the list order.
     */
    private fun insertFuel(quantity: String) = insertRow(
        "vehicle_fuel_details", "fuel_quantity" to quantity, "fuel_type" to "Litre",
        "fuel_amount" to "40", "fuel_date" to "2025-02-01", "distance" to "1200"
    )

    /**
     * Looked up on every call, so each read goes through the list's current adapter.
     */
    private fun policyList() = activity.findViewById<ListView>(R.id.listView_showVehiclePolicyDetails)
    private fun fuelList() = activity.findViewById<ListView>(R.id.listView_showVehicleFuelDetails)
    /**
     * Vehicle numbers in the order the policy list shows them.
     */
    private fun vehicleNumbers() = (0 until policyList().adapter.count)
        .map { (policyList().adapter.getItem(it) as VehiclePoliciesDetailsListItems).vehicleNo }
    private fun fuelQuantities() = (0 until fuelList().adapter.count)
        .map { (fuelList().adapter.getItem(it) as FuelDetailsListItems).fuelQuantity }

    @Before
    fun openWithStoredRows() {
        insertPolicy("KA-01")
        insertPolicy("MH-02")
        insertFuel("10")
        insertFuel("20")
        insertFuel("30")
        controller = Robolectric.buildActivity(VehicleActivity::class.java).setup()
        activity = controller.get()
    }

    @Test
    fun listsBothTablesOnOpenAndOnReturnFromAForm() {
        // Exactly two toasts on open, one per list: 2 policies and 3 fills.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedToast("Total Size:2") && ShadowToast.showedToast("Total Size:3"))
        // Both lists show the last inserted row first: KA-01 then MH-02 becomes MH-02, KA-01, and
        // fills 10, 20, 30 become 30, 20, 10.
        assertEquals(listOf("MH-02", "KA-01"), vehicleNumbers())
        assertEquals(listOf("30", "20", "10"), fuelQuantities())
        // Row 0 of the policy list is MH-02, so its five TextViews show that row's stored values.
        val policyRow = policyList().adapter.getView(0, null, policyList())
        assertEquals(listOf("MH-02", "Car", "VP-MH-02", "2025-01-01", "2026-01-01"), listOf(
            R.id.txtView_vehicleNo, R.id.txtView_vehicleType, R.id.txtView_vehiclePolicyNumber,
            R.id.txtView_vehiclePolicyDate, R.id.textView_vehiclePolicyDueDate
        ).map { policyRow.findViewById<TextView>(it).text.toString() })
        // Row 0 of the fuel list is the fill with quantity 30.
        val fuelRow = fuelList().adapter.getView(0, null, fuelList())
        assertEquals(listOf("30", "Litre", "40", "2025-02-01", "1200"), listOf(
            R.id.txtView_fuelQuantity, R.id.txtView_fuelType, R.id.txtView_fuelAmount,
            R.id.txtView_fuelFillDate, R.id.txtView_distance
        ).map { fuelRow.findViewById<TextView>(it).text.toString() })

        // Each form label only queues an intent. Popping each one with nextStartedActivity means
        // the second read sees only the second click.
        activity.findViewById<TextView>(R.id.txtView_showVehiclePoliciesDetailsForm).performClick()
        assertEquals(VehiclePoliciesRegistrationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<TextView>(R.id.txtView_showVehicleFuelDetailsForm).performClick()
        assertEquals(VehicleFuelDetailsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // Inserted while the screen is in the foreground, as a saved form would leave them.
        insertPolicy("TN-03")
        insertFuel("40")
        // After the activity comes back, both lists hold the new rows at the top, without
        // rebuilding the activity.
        controller.pause().stop().restart().resume()
        assertEquals(listOf("TN-03", "MH-02", "KA-01"), vehicleNumbers())
        assertEquals(listOf("40", "30", "20", "10"), fuelQuantities())
    }

    /**
     * Both delete labels open the same confirmation text, and which picks Yes or No.
     */
    private fun deleteAll(label: Int, which: Int) {
        activity.findViewById<TextView>(label).performClick()
        val dialog = latestAlertDialog()
        assertEquals("Are you sure you want to delete all?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.press(which)
    }

    @Test
    fun deleteAllVehiclePoliciesOnYesOnly() {
        // The negative button keeps every policy row.
        deleteAll(R.id.txtView_deleteVehicleDetails, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, rowCount("vehicle_police_details"))

        deleteAll(R.id.txtView_deleteVehicleDetails, DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, rowCount("vehicle_police_details"))
        // The policy adapter empties at once, with no restart.
        assertEquals(0, policyList().adapter.count)
        // A policy delete-all leaves all three fuel rows.
        assertEquals(3, rowCount("vehicle_fuel_details"))
    }

    @Test
    fun deleteAllFuelFillsOnYesOnly() {
        deleteAll(R.id.txtView_deleteFuelDetails, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(3, rowCount("vehicle_fuel_details"))

        deleteAll(R.id.txtView_deleteFuelDetails, DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, rowCount("vehicle_fuel_details"))
        assertEquals(0, fuelList().adapter.count)
        // A fuel delete-all leaves both policy rows.
        assertEquals(2, rowCount("vehicle_police_details"))
    }
}
