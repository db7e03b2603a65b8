package com.dordarel.pocketbankmanager

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.database.DatabaseUtils
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dordarel.pocketbankmanager.services.PocketManagerDbHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The androidx AlertDialog that the screen showed last. */
fun latestAlertDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

/** Presses a dialog button and runs the click, which the dialog posts to the main looper. */
fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The EditText that a dialog holds as its own view. */
fun AlertDialog.input(): EditText =
    findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText

/** Opens a date field's picker, sets the date (month from 0) and confirms it. */
fun pickDate(field: TextView, year: Int, month: Int, day: Int) {
    field.performClick()
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    picker.updateDate(year, month, day)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every stored row of a table, its columns' text in the order asked for. */
fun rows(table: String, vararg columns: String): List<List<String>> {
    val cursor = PocketManagerDbHelper(RuntimeEnvironment.getApplication()).readableDatabase
        .query(table, columns, null, null, null, null, "_id")
    val rows = mutableListOf<List<String>>()
    while (cursor.moveToNext()) rows.add(columns.indices.map { cursor.getString(it) })
    cursor.close()
    return rows
}

fun rowCount(table: String): Long =
    DatabaseUtils.queryNumEntries(PocketManagerDbHelper(RuntimeEnvironment.getApplication()).readableDatabase, table)

fun insertRow(table: String, vararg values: Pair<String, String>) {
    val row = ContentValues().apply { values.forEach { (column, value) -> put(column, value) } }
    PocketManagerDbHelper(RuntimeEnvironment.getApplication()).writableDatabase.insert(table, null, row)
}
