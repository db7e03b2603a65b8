/*
 * Collects one vehicle insurance policy through a form and saves it as a row in a local SQLite
 * table. onCreate binds the views and fills both date labels with today's date. It wires two date
 * pickers that share one Calendar and records the spinner choice in a local variable that the
 * listeners capture. On submit it writes the five fields through PocketManagerDbHelper, shows the
 * new row id and closes the screen.
 */
package com.dordarel.pocketbankmanager.vehicle

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.services.PocketManagerDbHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class VehiclePoliciesRegistrationActivity : AppCompatActivity() {

    /**
     * Both date pickers write into this one instance, so whichever date was picked last becomes
     * the starting date of the other picker's dialog.
     */
    private val myCalendar: Calendar = Calendar.getInstance()
    /**
     * Applies to onCreate, where SimpleDateFormat is built without an explicit locale.
     */
    @SuppressLint("SimpleDateFormat")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vehicle_registration_activity)

        val edtVehicleNumber = findViewById<EditText>(R.id.edt_vehicleNumber);
        val spinnerVehicleType = findViewById<Spinner>(R.id.spinner_vehicleType)
        val edtPolicyNumber = findViewById<EditText>(R.id.edt_vehiclePolicyNumber)
        val txtPolicyDate = findViewById<TextView>(R.id.date_vehiclePolicyDate)
        val txtPolicyDueDate = findViewById<TextView>(R.id.date_vehiclePolicyDueDate)
        val btnReset = findViewById<Button>(R.id.btn_resetPolicy)
        val btnSubmit = findViewById<Button>(R.id.btn_SubmitForm)

        // Both labels are displayed and stored in this pattern, with month and day zero-padded to
        // two digits.
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat)
        txtPolicyDate.text = sdf.format(myCalendar.getTime())
        txtPolicyDueDate.text = sdf.format(myCalendar.getTime())

        val policyDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            // The picker's monthOfYear is zero-based, like Calendar.MONTH, so it is stored without
            // adjustment.
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DATE] = dayOfMonth
            // display formated date
            txtPolicyDate.text = sdf.format(myCalendar.getTime())
        }

        val policyDueDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DATE] = dayOfMonth
                txtPolicyDueDate.text = sdf.format(myCalendar.getTime())
            }

        txtPolicyDate.setOnClickListener {
            // The dialog opens on the calendar's current value, which may be the due date if that
            // was the last one picked.
            DatePickerDialog(this@VehiclePoliciesRegistrationActivity,
                policyDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DATE]).show()
        }

        txtPolicyDueDate.setOnClickListener {
            DatePickerDialog(this@VehiclePoliciesRegistrationActivity,
                policyDueDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DATE]).show()
        }

        val vehicleTypeItems = arrayOf("Bike", "Car", "Truck")
        // This var is captured and updated by the listener below. It holds "None" only until the
        // spinner reports a selection.
        var spinnerVehicleTypeSelectedValue: String = "None"
        val spinnerVehicleTypeArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, vehicleTypeItems)
        spinnerVehicleTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerVehicleType.adapter = spinnerVehicleTypeArrayAdapter
        spinnerVehicleType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // pos indexes vehicleTypeItems directly because the adapter was built from the
                // same array.
                spinnerVehicleTypeSelectedValue = vehicleTypeItems[pos]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Reset empties both date labels but leaves myCalendar and the spinner unchanged, so a
        // submit after a reset stores empty date strings.
        btnReset.setOnClickListener {
            edtVehicleNumber.setText("")
            edtPolicyNumber.setText("")
            txtPolicyDate.setText("")
            txtPolicyDueDate.setText("")
        }

        btnSubmit.setOnClickListener {
            // A new helper is created on each click and closed after the insert.
            val dbHelper =  PocketManagerDbHelper(it.context)
            val db: SQLiteDatabase? = dbHelper.writableDatabase

            val value = ContentValues()
            // These keys must match the column names of vehicle_police_details as created by the
            // helper.
            value.put("vehicle_no", edtVehicleNumber.text.toString())
            value.put("vehicle_type", spinnerVehicleTypeSelectedValue)
            value.put("policy_number", edtPolicyNumber.text.toString())
            value.put("police_date", txtPolicyDate.text.toString())
            value.put("police_due_date", txtPolicyDueDate.text.toString())

            // insert returns -1 on failure instead of throwing. newRowId is null only when db is
            // null, and the Toast shows the raw value in either case.
            val newRowId = db?.insert("vehicle_police_details", null, value)
            Toast.makeText(this@VehiclePoliciesRegistrationActivity, "Saved: " +newRowId, Toast.LENGTH_LONG).show()
            dbHelper.close()
            // The screen closes whether or not the insert succeeded.
            finish()
        }
    }
}
