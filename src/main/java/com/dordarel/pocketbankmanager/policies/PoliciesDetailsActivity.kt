/*
 * Shows the stored policies in a list sorted by policy number descending and lets the user add or
 * delete policies. The list is filled by loadPoliciesFromDatabase in onCreate and again in
 * onRestart, so coming back from the add form shows the new row. Deleting asks for a policy number
 * in a dialog and removes every matching row. It then restarts this activity with its own intent
 * to rebuild the list.
 */
package com.dordarel.pocketbankmanager.policies

import android.content.DialogInterface
import android.content.Intent
import android.provider.BaseColumns
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.models.PolicyDetailsListItem
import com.dordarel.pocketbankmanager.services.PocketManagerDbHelper
import com.dordarel.pocketbankmanager.services.PolicyDetailsAdapter

class PoliciesDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policies)

        val myListView = findViewById<ListView>(R.id.policiesList) // initiate a list view
        val txtView_addpolicy = findViewById<TextView>(R.id.txtView_AddPolicyDetails)
        val txtView_deletepolicy = findViewById<TextView>(R.id.txtView_DeletePolicy)

        loadPoliciesFromDatabase(myListView)

        txtView_addpolicy.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, AddPolicyActivity::class.java)
            startActivity(intent)
        })

        // The confirm dialog carries an EditText, and its text at the moment Yes is pressed is the
        // key for the delete.
        txtView_deletepolicy.setOnClickListener(View.OnClickListener { view: View? ->
            val builder = AlertDialog.Builder(this)

            // Create an EditText view to get the policy number
            val input = EditText(this)
            input.hint = "Enter policy name"
            builder.setView(input)

            // Not cancellable by back or an outside touch, so the dialog closes only through Yes
            // or No.
            builder.setMessage("Are you sure you want to delete this policy?")
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                    // Retrieve the policy number from the EditText

                    val policyNumber :String = input.text.toString()
                    // The ? is bound to the typed text as a value; an empty entry matches only
                    // rows whose policy number is the empty string.
                    val selection = "policy_number = ?"
                    val selectionArgs = arrayOf(policyNumber)

                    // The context comes from the clicked view that the outer listener received.
                    val dbHelper = PocketManagerDbHelper(view!!.context);
                    val db = dbHelper.writableDatabase

                    // delete returns the number of removed rows, and every row sharing the number
                    // is removed, so two policies both numbered 42 give a count of 2.
                    val deletedRows = db.delete("policy_details", selection, selectionArgs)
                    dbHelper.close()

                    if (deletedRows > 0) {
                        // Display a success message or update the UI
                        Toast.makeText(this, "Policy '$policyNumber' deleted successfully", Toast.LENGTH_SHORT).show()
                        // finish followed by startActivity with the same intent recreates the
                        // screen so the list loses the deleted row; overridePendingTransition(0,
                        // 0) removes the exit and enter animations.
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    } else {
                        // Display a message indicating the policy was not found or deletion failed
                        Toast.makeText(this, "Policy not found", Toast.LENGTH_SHORT).show()
                    }

                }
                .setNegativeButton(
                    "No"
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }

            val alert = builder.create()
            alert.show()
        })

    }

    /**
     * Runs when the user comes back to this stopped activity, for example after AddPolicyActivity
     * finishes, so the list is rebuilt from the table.
     */
    override fun onRestart() {
        super.onRestart()

        val myListView = findViewById<ListView>(R.id.policiesList) // initiate a list view
        loadPoliciesFromDatabase(myListView)
    }

    /**
     * Reads all policy rows into PolicyDetailsListItem objects and sets a new PolicyDetailsAdapter
     * on the given list; an empty table yields an empty adapter and the toast Total Size:0.
     */
    private fun loadPoliciesFromDatabase(myListView : ListView) {
        val flatItemData = ArrayList<PolicyDetailsListItem>()

        val dbHelper = PocketManagerDbHelper(applicationContext)
        val db = dbHelper.readableDatabase

        val projection = arrayOf(
            BaseColumns._ID,
            PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_NUMBER,
            PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_START_DATE,
            PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_PAYMENT_DUE_DATE,
            PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_AMOUNT,
            PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_TYPE,
            PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_NAME_DESCRIPTION
        )

        // The sort compares text character by character, so descending order puts 9 before 10 and
        // 10 before 1.
        val sortOrder = "${PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_NUMBER} DESC"

        val cursor = db.query(
            PocketManagerDbHelper.PolicyDetailsEntry.POLICY_TABLE_NAME,   // The table to query
            projection,             // The array of columns to return (pass null to get all)
            null,              // The columns for the WHERE clause
            null,          // The values for the WHERE clause
            null,                   // don't group the rows
            null,                   // don't filter by row groups
            sortOrder               // The sort order
        )

        // The cursor starts before the first row, so each row is visited once and the loop ends
        // after the last row, or at once when the table is empty.
        while (cursor.moveToNext()) {
            val policyNumber = cursor.getString(
                cursor.getColumnIndexOrThrow(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_NUMBER))
            val startDate = cursor.getString(
                cursor.getColumnIndexOrThrow(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_START_DATE))
            val paymentDueDate = cursor.getString(
                cursor.getColumnIndexOrThrow(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_PAYMENT_DUE_DATE))
            // getString returns text whatever storage class SQLite chose, so a stored 12.5 comes
            // back as the text 12.5.
            val policyAmount = cursor.getString(
                cursor.getColumnIndexOrThrow(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_AMOUNT))
            val policyType = cursor.getString(
                cursor.getColumnIndexOrThrow(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_POLICY_TYPE))
            val policyDescription = cursor.getString(
                cursor.getColumnIndexOrThrow(PocketManagerDbHelper.PolicyDetailsEntry.COLUMN_NAME_DESCRIPTION))

            val item = PolicyDetailsListItem(policyNumber, startDate, paymentDueDate,
                                                policyAmount, policyType, policyDescription)

            flatItemData.add(item)
        }
        // Both are closed before the adapter is built, because the items hold their own strings
        // read from the cursor.
        cursor.close()
        dbHelper.close()

        Toast.makeText(this, "Total Size:"+flatItemData.size, Toast.LENGTH_LONG).show();

        val adapter = PolicyDetailsAdapter(this, flatItemData)

        myListView.setAdapter(adapter)

    }

}
