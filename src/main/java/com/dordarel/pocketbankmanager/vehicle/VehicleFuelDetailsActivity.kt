/*
 * Form that collects one fuel fill-up and inserts it into vehicle_fuel_details. The date field
 * starts with the current date and is changed through a DatePickerDialog that writes into the
 * shared myCalendar. The fuel type comes from a spinner whose listener updates a local captured by
 * the submit handler. Submitting stores every field as text, shows the returned row id and
 * finishes, returning to the list screen.
 */
package com.dordarel.pocketbankmanager.vehicle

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

class VehicleFuelDetailsActivity :  AppCompatActivity(){

    /**
     * Shared by the date field's initial text, the picker listener and the picker's starting
     * values, so the dialog reopens at the last chosen date.
     */
    private val myCalendar = Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vehicle_fuel_activity)

        val edtFuelQuantity = findViewById<EditText>(R.id.edt_fuelQuantity)
        val spinnerFuelType = findViewById<Spinner>(R.id.spinner_fuelType)
        val edtFuelAmount = findViewById<EditText>(R.id.edt_fuelAmount)
        val edtFuelFillDate = findViewById<TextView>(R.id.txtView_fillDate)
        val edtDistance = findViewById<EditText>(R.id.edt_distance)
        val btnReset = findViewById<Button>(R.id.btn_resetFuelForm)
        val btnSubmitForm = findViewById<Button>(R.id.btn_SubmitFuelForm)

        // Set up the date format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Writes the current date as a four-digit year, two-digit month and two-digit day joined
        // by hyphens.
        edtFuelFillDate.setText(dateFormat.format(myCalendar.time))

        // Set up the date picker
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            // DatePicker months and Calendar.MONTH are both zero-based, so month is stored without
            // adjustment.
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            edtFuelFillDate.setText(dateFormat.format(myCalendar.time))
        }

        edtFuelFillDate.setOnClickListener {
            DatePickerDialog(this, dateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        //Fuel Spinner items
        val fuelTypes = arrayOf("Litre","KG")

        val adapterfuelList = ArrayAdapter(this, android.R.layout.simple_spinner_item, fuelTypes)
        adapterfuelList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerFuelType.adapter = adapterfuelList
        // Captured by both the spinner listener and the submit handler; it keeps "None" until
        // onItemSelected runs.
        var selectedFuelType = "None"
        spinnerFuelType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position indexes the same fuelTypes array that backs the adapter, so 0 gives
                // "Litre" and 1 gives "KG".
                selectedFuelType = fuelTypes[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>){

            }
        }

        // Reset clears only the text fields; the spinner choice and myCalendar keep their values,
        // so a submit right after reset stores an empty date.
        btnReset.setOnClickListener{
            edtFuelQuantity.setText("")
            edtFuelAmount.setText("")
            edtFuelFillDate.setText("")
            edtDistance.setText("")
        }

        // Fields are stored exactly as typed, with no parsing or validation, so empty inputs are
        // saved as empty strings.
        btnSubmitForm.setOnClickListener {
            val helper = PocketManagerDbHelper(it.context)
            val db : SQLiteDatabase?  = helper.writableDatabase
            val values = ContentValues()
                values.put("fuel_quantity", edtFuelQuantity.text.toString())
                values.put("fuel_type", selectedFuelType)
                values.put("fuel_date", edtFuelFillDate.text.toString())
                values.put("fuel_amount", edtFuelAmount.text.toString())
                values.put("distance", edtDistance.text.toString())
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            val id = db?.insert("vehicle_fuel_details", null, values)
            // Shows the id, for example "Saved: 5", or "Saved: -1" when the insert fails.
            Toast.makeText(this, "Saved: $id", Toast.LENGTH_LONG).show()
            helper.close()
            // Finishing returns to VehicleActivity, whose onRestart reloads the fuel list.
            finish()
        }
    }
}
