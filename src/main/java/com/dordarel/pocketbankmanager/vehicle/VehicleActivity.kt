/*
 * Screen listing saved vehicle policies and fuel fill-ups from two SQLite tables, with buttons
 * that open the entry forms and that clear a whole table. Both lists are read through
 * PocketManagerDbHelper into in-memory item lists and handed to new adapters, first in onCreate
 * and again in onRestart. That second load is what makes rows saved by the form activities show up
 * once the user comes back. Each delete also reloads its own list so it shows as empty straight
 * away.
 */
package com.dordarel.pocketbankmanager.vehicle

import android.content.Intent
import android.os.Bundle
import android.provider.BaseColumns
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.models.FuelDetailsListItems
import com.dordarel.pocketbankmanager.models.VehiclePoliciesDetailsListItems
import com.dordarel.pocketbankmanager.services.FuelDetailsAdapter
import com.dordarel.pocketbankmanager.services.PocketManagerDbHelper
import com.dordarel.pocketbankmanager.services.VehiclePoliciesDetailsAdapter

class VehicleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vehicle_activity)
        val show_policy_form = findViewById<TextView>(R.id.txtView_showVehiclePoliciesDetailsForm)
        val show_fuel_form = findViewById<TextView>(R.id.txtView_showVehicleFuelDetailsForm)
        val deleteVehicleDetailsButton = findViewById<TextView>(R.id.txtView_deleteVehicleDetails)
        val deleteFuelDetails = findViewById<TextView>(R.id.txtView_deleteFuelDetails)
        var listViewPolicy = findViewById<ListView>(R.id.listView_showVehiclePolicyDetails)
        var listViewFuel = findViewById<ListView>(R.id.listView_showVehicleFuelDetails)

        // The lists are filled once here; later refreshes come from onRestart or from the delete
        // handlers.
        loadPoliciesFromDatabase(listViewPolicy)
        loadFuelFromDatabase(listViewFuel)

        show_policy_form.setOnClickListener {
            val intent = Intent(this@VehicleActivity ,VehiclePoliciesRegistrationActivity::class.java)
            startActivity(intent)

        }

        show_fuel_form.setOnClickListener{
            val intent = Intent(this@VehicleActivity ,VehicleFuelDetailsActivity::class.java)
            startActivity(intent)
        }

        // Clearing requires a confirmation dialog that cannot be dismissed by tapping outside,
        // because setCancelable is false.
        deleteVehicleDetailsButton.setOnClickListener {
            val builder = AlertDialog.Builder(this@VehicleActivity)
            builder.setMessage("Are you sure you want to delete all?")
                .setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    val helper = PocketManagerDbHelper(deleteVehicleDetailsButton.context)
                    val db = helper.writableDatabase
                    // There is no WHERE clause, so every row in the table is removed.
                    db.execSQL("DELETE FROM vehicle_police_details")
                    helper.close()
                    // The list is queried again so the ListView drops the deleted rows; the old
                    // adapter still holds its copied list.
                    loadPoliciesFromDatabase(listViewPolicy)
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }

            val alert = builder.create()
            alert.show()
        }


        deleteFuelDetails.setOnClickListener {
            val builder = AlertDialog.Builder(this@VehicleActivity)
            builder.setMessage("Are you sure you want to delete all?")
                .setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    val helper = PocketManagerDbHelper(deleteFuelDetails.context)
                    val db = helper.writableDatabase
                    // Removes every fuel row; the policy table is left untouched.
                    db.execSQL("DELETE FROM vehicle_fuel_details")
                    helper.close()
                    loadFuelFromDatabase(listViewFuel)
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }

            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * A form opened from this screen stops this activity, and after that form calls finish the
     * activity restarts here, so both tables are queried again to show the new rows.
     */
    override fun onRestart() {
        super.onRestart()
        var listViewPolicy = findViewById<ListView>(R.id.listView_showVehiclePolicyDetails)
        loadPoliciesFromDatabase(listViewPolicy)
        var listViewFuel = findViewById<ListView>(R.id.listView_showVehicleFuelDetails)
        loadFuelFromDatabase(listViewFuel)
    }

    /**
     * Reads every row of vehicle_police_details, copies the columns into item objects, closes the
     * cursor and helper, then installs a new adapter on the given ListView.
     */
    private fun loadPoliciesFromDatabase(listViewPolicy: ListView) {
        val dbHelper = PocketManagerDbHelper(applicationContext)
        val db = dbHelper.readableDatabase

        // Define a projection that specifies which columns from the database you will actually use after this query.
        val projection = arrayOf(
            BaseColumns._ID,
            "vehicle_no",
            "policy_number",
            "police_date",
            "police_due_date",
            "vehicle_type"
        )

        // You can define sort order, for example, by get descending list.
        val sortOrder = "vehicle_no DESC"

        // The null selection and grouping arguments mean all rows are returned, ordered only by
        // vehicle_no descending.
        val cursor = db.query(
            "vehicle_police_details",  // The table to query
            projection,            // The array of columns to return (pass null to get all)
            null,              // The columns for the WHERE clause
            null,          // The values for the WHERE clause
            null,                 // don't group the rows
            null,                 // don't filter by row groups
            sortOrder              // The sort order
        )

        //Read the data from Vehicle Table
        val vehicleDetailsList = mutableListOf<VehiclePoliciesDetailsListItems>()
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if the name is not among the projected columns, so
            // these names must match the projection above exactly, including police_date and
            // police_due_date.
            val vehicleNo :String = cursor.getString(cursor.getColumnIndexOrThrow("vehicle_no"))
            val vehicleType :String = cursor.getString(cursor.getColumnIndexOrThrow("vehicle_type"))
            val policyNumber :String = cursor.getString(cursor.getColumnIndexOrThrow("policy_number"))
            val policyDate:String = cursor.getString(cursor.getColumnIndexOrThrow("police_date"))
            val policyDueDate :String = cursor.getString(cursor.getColumnIndexOrThrow("police_due_date"))

            // Arguments are passed by position in the order vehicleNo, vehicleType, policyNumber,
            // policyDate, policyDueDate, so it must match the item's constructor.
            vehicleDetailsList.add(VehiclePoliciesDetailsListItems(vehicleNo ,vehicleType,policyNumber,policyDate,policyDueDate))
        }
        // The cursor and helper can be closed before the adapter is built because all values have
        // already been copied into vehicleDetailsList.
        cursor.close()
        dbHelper.close()

        // Reports the row count, for example three rows shows "Total Size:3", and zero rows shows
        // "Total Size:0".
        Toast.makeText(this, "Total Size:" + vehicleDetailsList.size, Toast.LENGTH_LONG).show()

        // Set up the ListView with adapter
        val adapter = VehiclePoliciesDetailsAdapter(this, vehicleDetailsList)
        // A new adapter replaces the old one on every load rather than updating it in place.
        listViewPolicy.adapter = adapter
    }

    /**
     * Same load pattern as the policy list, applied to vehicle_fuel_details and
     * FuelDetailsAdapter.
     */
    private fun loadFuelFromDatabase(listViewFuel: ListView) {
        val dbHelper = PocketManagerDbHelper(applicationContext)
        val db = dbHelper.readableDatabase

        // Define a projection that specifies which columns from the database you will actually use after this query.
        val projection = arrayOf(
            BaseColumns._ID,
            "fuel_quantity",
            "fuel_type",
            "fuel_amount",
            "fuel_date",
            "distance"
        )

        // Orders by highest _ID first, so rows with larger ids appear at the top.
        val sortOrder = "${BaseColumns._ID} DESC"

        val cursor = db.query(
            "vehicle_fuel_details",  // The table to query
            projection,            // The array of columns to return (pass null to get all)
            null,              // The columns for the WHERE clause
            null,          // The values for the WHERE clause
            null,                 // don't group the rows
            null,                 // don't filter by row groups
            sortOrder              // The sort order
        )

        //Read the data from Fuel Table
        val fuelDetailsList = mutableListOf<FuelDetailsListItems>()
        while (cursor.moveToNext()) {
            val fuelQuantity :String = cursor.getString(cursor.getColumnIndexOrThrow("fuel_quantity"))
            val fuelType :String = cursor.getString(cursor.getColumnIndexOrThrow("fuel_type"))
            val fuelAmount :String = cursor.getString(cursor.getColumnIndexOrThrow("fuel_amount"))
            val fuelDate:String = cursor.getString(cursor.getColumnIndexOrThrow("fuel_date"))
            val fuelDistance :String = cursor.getString(cursor.getColumnIndexOrThrow("distance"))

            // Values go in positionally as quantity, type, amount, date, distance.
            fuelDetailsList.add(FuelDetailsListItems(fuelQuantity,fuelType,fuelAmount,fuelDate,fuelDistance))
        }
        cursor.close()
        dbHelper.close()

        // Shows the fuel row count, for example "Total Size:0" after the table is cleared.
        Toast.makeText(this, "Total Size:" + fuelDetailsList.size, Toast.LENGTH_LONG).show()

        // Set up the ListView with adapter
        val adapter = FuelDetailsAdapter(this, fuelDetailsList)
        listViewFuel.adapter = adapter

    }
}
