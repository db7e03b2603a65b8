/*
 * Collects a new policy's number, two dates, amount, type and description from a form and writes
 * them as one row of the policy table. Both date fields start at today and are edited through date
 * picker dialogs whose listeners share the single myCalendar field, so each dialog opens on
 * whichever date was picked last in either field. Saving reads the text shown in the views, not
 * the calendar, then inserts the row, closes the helper and finishes.
 */
package com.dordarel.pocketbankmanager.policies

import android.app.DatePickerDialog
import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.services.PocketManagerDbHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class AddPolicyActivity : AppCompatActivity() {
    /**
     * Both pickers share this: each listener overwrites its year, month and day, and each dialog
     * is seeded from it.
     */
    private val myCalendar : Calendar = Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_policy_form)

        val editTextPolicyNumber = findViewById<EditText>(R.id.editTextPolicyNumber)
        val textViewPolicyStartDate = findViewById<TextView>(R.id.textViewPolicyStartDate)
        val textViewPolicyPaymentDueDate = findViewById<TextView>(R.id.textViewPolicyPaymentDueDate)
        val editTextPolicyAmount = findViewById<EditText>(R.id.editTextPolicyAmount)
        val editTextPolicyType = findViewById<EditText>(R.id.editTextPolicyType)
        val editTextPolicyDescription = findViewById<EditText>(R.id.editTextAddPolicyDescription)
        val btnpolicySave = findViewById<Button>(R.id.btn_AddPolicySave)

        // Both dates are stored as text in this pattern, so month index 0 and day 5 render with
        // zero padding as yyyy-01-05.
        val myFormat = "yyyy-MM-dd" // mention the format you need

        val sdf: SimpleDateFormat = SimpleDateFormat(myFormat)
        // Both fields start at the current date, so saving without opening a picker stores today
        // in both.
        textViewPolicyStartDate.setText(sdf.format(myCalendar.time))
        textViewPolicyPaymentDueDate.setText(sdf.format(myCalendar.time))

        // DatePickerDialog reports months zero-based, the same as Calendar.MONTH, so monthOfYear
        // is stored unchanged.
        val datePickerStartDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

            textViewPolicyStartDate.setText(sdf.format(myCalendar.time))

        }

        val datePickerPaymentDueDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                textViewPolicyPaymentDueDate.setText(sdf.format(myCalendar.time))

        }

        textViewPolicyStartDate.setOnClickListener(View.OnClickListener
        {
            // Opens on the date held in myCalendar, which is the due date if that field was picked
            // last.
            DatePickerDialog(// date picker dialog
                this,

                datePickerStartDateListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        })

        textViewPolicyPaymentDueDate.setOnClickListener(View.OnClickListener
        {
            DatePickerDialog(// date picker dialog
                this,

                datePickerPaymentDueDateListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        })

        btnpolicySave.setOnClickListener(View.OnClickListener {
            val dbHelper = PocketManagerDbHelper(it.context)
            // Gets the data repository in write mode
            val db = dbHelper.writableDatabase

            // Every value goes in as a string; the amount column has numeric affinity in SQLite,
            // so text like 12.50 is stored as the number 12.5, while an empty or non-numeric entry
            // stays text.
            val values = ContentValues().apply {
                put(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_NUMBER, editTextPolicyNumber.text.toString())
                put(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_START_DATE, textViewPolicyStartDate.text.toString())
                put(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_PAYMENT_DUE_DATE, textViewPolicyPaymentDueDate.text.toString())
                put(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_AMOUNT, editTextPolicyAmount.text.toString())
                put(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_TYPE, editTextPolicyType.text.toString())
                put(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_NAME_DESCRIPTION, editTextPolicyDescription.text.toString())
            }

            // Insert the new row, returning the primary key value of the new row
            val newRowId = db?.insert(PocketManagerDbHelper.PolicyDetailsEntry.POLICY_TABLE_NAME, null, values)

            // insert returns the new _ID, or -1 when the insert fails, so the toast then reads
            // Saved:-1.
            Toast.makeText(this, "Saved:"+newRowId, Toast.LENGTH_LONG).show();
            dbHelper.close()
            // Finishing returns to the list screen, whose onRestart reloads the rows so the new
            // policy appears.
            finish()
        })

    }
}
