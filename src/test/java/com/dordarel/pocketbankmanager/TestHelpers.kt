package com.dordarel.pocketbankmanager

import android.content.ContentValues
import android.database.DatabaseUtils
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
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

fun rowCount(table: String): Long =
    DatabaseUtils.queryNumEntries(PocketManagerDbHelper(RuntimeEnvironment.getApplication()).readableDatabase, table)

fun insertRow(table: String, vararg values: Pair<String, String>) {
    val row = ContentValues().apply { values.forEach { (column, value) -> put(column, value) } }
    PocketManagerDbHelper(RuntimeEnvironment.getApplication()).writableDatabase.insert(table, null, row)
}
