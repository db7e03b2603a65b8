/*
 * Lets the user add, list and delete account records kept in the SQLite table account_details,
 * each with a title, sub-heading and description. Three labels start these actions. Each handler
 * opens its own PocketManagerDbHelper, runs one insert, query or delete, and closes the helper
 * before it returns. The list view shows rows only after the Show label is tapped, through
 * AccountDetailsAdapter over ListItem values, and an add does not refresh it. A successful delete
 * recreates the activity from its own intent without animation, so the list stays empty until Show
 * is tapped again.
 */
package com.dordarel.pocketbankmanager

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dordarel.pocketbankmanager.models.AccountDetails
import com.dordarel.pocketbankmanager.models.ListItem
import com.dordarel.pocketbankmanager.services.AccountDetailsAdapter
import com.dordarel.pocketbankmanager.services.PocketManagerDbHelper

class AccountDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_details)


        // Only the Show handler sets an adapter on this list; the add and delete paths never touch
        // it.
        val accountList = findViewById<ListView>(R.id.accountList)
        val txtViewAddAccLabel = findViewById<TextView>(R.id.txtView_AddAccountDetails)
        val txtViewShowAccLabel = findViewById<TextView>(R.id.txtView_ShowAccountDetails)
        val txtViewDeleteAccLabel = findViewById<TextView>(R.id.txtView_DeleteAccountDetails)

        txtViewAddAccLabel.setOnClickListener {
            val inflater =
                it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflate the layout for the dialog
            val accountFormView = inflater.inflate(R.layout.add_account_details_form, null, false)

            // Build the AlertDialog
            AlertDialog.Builder(it.context)
                .setView(accountFormView)
                .setTitle("Add Account")
                .setPositiveButton("Add") { _, _ ->
                    // Retrieve user input
                    val etAccountTitle =
                        accountFormView.findViewById<EditText>(R.id.editTextAccountTitle)
                    val etSubHeading = accountFormView.findViewById<EditText>(R.id.editTextSubHeading)
                    val etDescription =
                        accountFormView.findViewById<EditText>(R.id.editTextDescription)

                    // Values are taken exactly as typed, with no trimming, and empty fields are
                    // stored as empty strings rather than rejected.
                    val accountTitle = etAccountTitle.text.toString()
                    val subHeading = etSubHeading.text.toString()
                    val description = etDescription.text.toString()

                    // Store the input in an instance of AccountDetails
                    val accountDetails = AccountDetails(accountTitle, subHeading, description)

                    // A fresh helper is opened on each tap and closed after the insert, so no
                    // connection outlives the dialog.
                    val dbHelper = PocketManagerDbHelper(it.context)
                    val db = dbHelper.writableDatabase

                    // Prepare the values for insertion
                    val values = ContentValues().apply {
                        // These keys must name columns of account_details. insert returns the new
                        // row id, or -1 when the row can't be written, and the toast below shows
                        // that number, so a failure reads as Saved:-1.
                        put("title", accountDetails.title)
                        put(
                            "sub_heading",
                            accountDetails.subHeading
                        )
                        put(
                            "description",
                            accountDetails.description
                        )
                    }

                    // Insert the values into the database
                    val newRowId = db?.insert(
                        "account_details",
                        null,
                        values
                    )

                    //Show a toast message
                    Toast.makeText(this, "Saved:" + newRowId, Toast.LENGTH_LONG).show()

                    // Close the database helper
                    dbHelper.close()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }

        // Reads every row, with no filter, into memory and binds the rows to the list; each tap
        // rebuilds the whole list from the table.
        txtViewShowAccLabel.setOnClickListener {
            val dbHelper = PocketManagerDbHelper(it.context)

            // Retrieve all records
            val db = dbHelper.readableDatabase
            val projection = arrayOf(
                "_id",
                "title",
                "sub_heading",
                "description"
            )
            // Rows are sorted by title in descending order, so titles Zeta, Beta and Alpha appear
            // in that order.
            val cursor = db.query(
                "account_details",
                projection,
                null, // selection
                null, // selectionArgs
                null, // groupBy
                null, // having
                "title DESC" // orderBy
            )

            val listItems = mutableListOf<ListItem>()

            // The cursor starts before the first row, so this loop visits each row once. On an
            // empty table it stops at once and the toast reports a total size of 0.
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if the projection lacks the named column, so these
                // names must stay in step with the projection above.
                val title = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "title"
                    )
                )
                val subHeading = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "sub_heading"
                    )
                )
                val description = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "description"
                    )
                )
                listItems.add(ListItem(title, subHeading, description))
            }

            // The cursor and helper are closed before the adapter is built. The adapter receives
            // ListItem values rather than the cursor, so closing here still leaves it data to
            // show.
            cursor.close()
            dbHelper.close()

            Toast.makeText(this, "Total Size:" + listItems.size, Toast.LENGTH_LONG).show()

            val adapter = AccountDetailsAdapter(this, listItems)
            accountList.adapter = adapter

        }

        // Asks for a title and deletes every row whose title equals the trimmed input. If several
        // rows share that title, all of them are removed.
        txtViewDeleteAccLabel.setOnClickListener() {
            val context = this@AccountDetailsActivity
            val alertDialogBuilder = AlertDialog.Builder(context)
            val input = EditText(context)
            input.hint = "Enter account name"
            alertDialogBuilder.setView(input)

            // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
            // so it closes only through Yes or No.
            alertDialogBuilder.setMessage("Are you sure you want to delete this account?")
                .setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    val accountName = input.text.toString().trim()
                    // A blank or all-space entry trims to empty and never reaches the database.
                    if (accountName.isNotEmpty()) {
                        val dbHelper = PocketManagerDbHelper(context)
                        val db = dbHelper.writableDatabase

                        val selection = "title = ?"
                        val selectionArgs = arrayOf(accountName)

                        // delete returns the number of rows removed; 0 means no title matched.
                        val deletedRows = db.delete(
                            "account_details",
                            selection,
                            selectionArgs
                        )
                        dbHelper.close()
                        if (deletedRows > 0) {
                            Toast.makeText(
                                context,
                                "Account '$accountName' deleted successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Finishing and then starting the same intent rebuilds the screen, and
                            // overridePendingTransition(0, 0) after each call suppresses the exit
                            // and enter animations. The new instance shows an empty list until
                            // Show is tapped.
                            this@AccountDetailsActivity.finish() // Finish current activity
                            this@AccountDetailsActivity.overridePendingTransition(
                                0,
                                0
                            ) // Disable animation
                            this@AccountDetailsActivity.startActivity(getIntent()) // Start the activity again
                            this@AccountDetailsActivity.overridePendingTransition(
                                0,
                                0
                            ) // Disable animation

                        } else {
                            Toast.makeText(
                                context,
                                "Account '$accountName' not found or deletion failed",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(context, "Please enter a valid account name", Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }

            val alert = alertDialogBuilder.create()
            alert.show()


        }
    }
}
