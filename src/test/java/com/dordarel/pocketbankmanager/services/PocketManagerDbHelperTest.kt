/*
 * Checks that the helper creates the four tables. It also checks that an upgrade, and opening a
 * file stamped with a higher version, both drop and recreate every table, leaving them empty.
 * fillEveryTable writes one row into each table, and assertTablesEmpty counts rows per table,
 * naming the table in any failure.
 */
package com.dordarel.pocketbankmanager.services

import android.content.ContentValues
import android.database.DatabaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PocketManagerDbHelperTest {

    private val tables = listOf("account_details", "policy_details", "vehicle_police_details", "vehicle_fuel_details")

    private fun helper() = PocketManagerDbHelper(RuntimeEnvironment.getApplication())

    private fun fillEveryTable(helper: PocketManagerDbHelper) {
        for (table in tables) {
            // The only value is a null _id, so SQLite assigns the key and the row needs no other
            // column.
            helper.writableDatabase.insert(table, null, ContentValues().apply { putNull("_id") })
        }
    }

    private fun assertTablesEmpty(helper: PocketManagerDbHelper) {
        for (table in tables) {
            assertEquals(table, 0, DatabaseUtils.queryNumEntries(helper.readableDatabase, table))
        }
    }

    @Test
    fun createsTheFourTables() {
        val cursor = helper().readableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table"))
        val names = mutableSetOf<String>()
        while (cursor.moveToNext()) names.add(cursor.getString(0))
        cursor.close()
        // containsAll rather than equality, since sqlite_master can also list tables the helper
        // did not create, such as android_metadata.
        assertTrue(names.toString(), names.containsAll(tables))
    }

    @Test
    fun versionChangeDropsAndRecreatesEveryTable() {
        val helper = helper()
        fillEveryTable(helper)
        // Called directly, so the file's own version does not change.
        helper.onUpgrade(helper.writableDatabase, 1, 2)
        assertTablesEmpty(helper)

        // A database file of a newer version is opened through onDowngrade.
        fillEveryTable(helper)
        // Stamps version 2 into the file while it still holds one row per table.
        helper.writableDatabase.version = 2
        // Closing drops the open connection, so the next helper opens the file again and compares
        // versions.
        helper.close()
        val reopened = helper()
        assertTablesEmpty(reopened)
        // After the drop, the file is stamped back to the helper's own version.
        assertEquals(PocketManagerDbHelper.DATABASE_VERSION, reopened.readableDatabase.version)
    }
}
