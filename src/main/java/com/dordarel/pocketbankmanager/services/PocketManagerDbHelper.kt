/*
 * Defines the schema of the app's SQLite database as four tables. Each table is described by a
 * BaseColumns object that names the table and its columns, and its CREATE and DROP statements are
 * built from those names. SQLiteOpenHelper calls onCreate the first time the file is opened and
 * onUpgrade or onDowngrade when the stored version differs from DATABASE_VERSION. Activities
 * create a helper, take readableDatabase or writableDatabase from it and close the helper when
 * they are done.
 */
package com.dordarel.pocketbankmanager.services

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

class PocketManagerDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        /**
         * Changing this number makes the next open run onUpgrade or onDowngrade, and both drop and
         * recreate every table, which erases the stored rows.
         */
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "SamplePocketManager.db"
    }
    /**
     * Inheriting BaseColumns supplies _ID, which each CREATE statement declares INTEGER PRIMARY
     * KEY, so SQLite assigns it on insert.
     */
    object AccountDetailsEntry : BaseColumns {
        const val ACCOUNT_TABLE_NAME = "account_details"
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_SUB_HEADING = "sub_heading"
        const val COLUMN_NAME_DESCRIPTION = "description"
    }

    /**
     * The policy activities use these names in ContentValues and queries, but the delete path
     * repeats the table and number names as literals, so a rename has to change those literals
     * too.
     */
    object PolicyDetailsEntry : BaseColumns {
        const val POLICY_TABLE_NAME = "policy_details"
        const val COLUMN_POLICY_NUMBER = "policy_number"
        const val COLUMN_POLICY_START_DATE = "start_date"
        const val COLUMN_POLICY_PAYMENT_DUE_DATE = "payment_due_date"
        const val COLUMN_POLICY_AMOUNT = "amount"
        const val COLUMN_POLICY_TYPE = "type"
        const val COLUMN_NAME_DESCRIPTION = "description"
    }

    object VehiclePolicyDetails : BaseColumns {
        const val VEHICLE_POLICY_DETAILS_TABLE_NAME = "vehicle_police_details"
        const val COLUMN_VEHICLE_NO = "vehicle_no"
        const val COLUMN_POLICY_NUMBER = "policy_number"
        const val COLUMN_POLICY_DATE = "police_date"
        const val COLUMN_POLICY_DUE_DATE = "police_due_date"
        const val COLUMN_VEHICLE_TYPE = "vehicle_type"
    }

    object VehicleFuelDetails : BaseColumns {
        const val VEHICLE_FUEL_DETAILS_TABLE_NAME = "vehicle_fuel_details"
        const val COLUMN_FUEL_QUANTITY = "fuel_quantity"
        const val COLUMN_FUEL_TYPE = "fuel_type"
        const val COLUMN_FUEL_DATE = "fuel_date"
        const val COLUMN_FUEL_AMOUNT = "fuel_amount"
        const val COLUMN_DISTANCE = "distance"
    }

    /**
     * The statements are built from the object constants, so the created column names match the
     * names that the queries use.
     */
    private val SQL_ACCOUNT_DETAILS_CREATE_ENTRIES =
        "CREATE TABLE ${AccountDetailsEntry.ACCOUNT_TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${AccountDetailsEntry.COLUMN_NAME_TITLE} TEXT," +
                "${AccountDetailsEntry.COLUMN_NAME_SUB_HEADING} TEXT," +
                "${AccountDetailsEntry.COLUMN_NAME_DESCRIPTION} TEXT)"

    private val SQL_ACCOUNT_DETAILS_DELETE_ENTRIES =
        "DROP TABLE IF EXISTS ${AccountDetailsEntry.ACCOUNT_TABLE_NAME}"

    /**
     * DATE and DECIMAL are not native SQLite types, and both get numeric affinity, so a yyyy-MM-dd
     * string stays text while a numeric-looking amount is stored as a number.
     */
    private val SQL_POLICY_DETAILS_CREATE_ENTRIES =
        "CREATE TABLE ${PolicyDetailsEntry.POLICY_TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${PolicyDetailsEntry.COLUMN_POLICY_NUMBER} TEXT," +
                "${PolicyDetailsEntry.COLUMN_POLICY_START_DATE} DATE," +
                "${PolicyDetailsEntry.COLUMN_POLICY_PAYMENT_DUE_DATE} DATE," +
                "${PolicyDetailsEntry.COLUMN_POLICY_AMOUNT} DECIMAL(11,2)," +
                "${PolicyDetailsEntry.COLUMN_POLICY_TYPE} TEXT," +
                "${PolicyDetailsEntry.COLUMN_NAME_DESCRIPTION} TEXT)"

    private val SQL_POLICY_DETAILS_DELETE_ENTRIES =
        "DROP TABLE IF EXISTS ${PolicyDetailsEntry.POLICY_TABLE_NAME}"

    private val SQL_VEHICLE_POLICY_DETAILS_CREATE_ENTRIES =
        "CREATE TABLE ${VehiclePolicyDetails.VEHICLE_POLICY_DETAILS_TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${VehiclePolicyDetails.COLUMN_VEHICLE_NO} TEXT," +
                "${VehiclePolicyDetails.COLUMN_POLICY_NUMBER} TEXT," +
                "${VehiclePolicyDetails.COLUMN_POLICY_DATE} DATE," +
                "${VehiclePolicyDetails.COLUMN_POLICY_DUE_DATE} DATE," +
                "${VehiclePolicyDetails.COLUMN_VEHICLE_TYPE} TEXT)"

    private val SQL_VEHICLE_POLICY_DETAILS_DELETE_ENTRIES =
        "DROP TABLE IF EXISTS ${VehiclePolicyDetails.VEHICLE_POLICY_DETAILS_TABLE_NAME}"

    private val SQL_VEHICLE_FUEL_DETAILS_CREATE_ENTRIES =
        "CREATE TABLE ${VehicleFuelDetails.VEHICLE_FUEL_DETAILS_TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${VehicleFuelDetails.COLUMN_FUEL_QUANTITY} TEXT," +
                "${VehicleFuelDetails.COLUMN_FUEL_TYPE} TEXT," +
                "${VehicleFuelDetails.COLUMN_FUEL_DATE} TEXT," +
                "${VehicleFuelDetails.COLUMN_FUEL_AMOUNT} DATE," +
                "${VehicleFuelDetails.COLUMN_DISTANCE} TEXT)"

    private val SQL_VEHICLE_FUEL_DETAILS_DELETE_ENTRIES =
        "DROP TABLE IF EXISTS ${VehicleFuelDetails.VEHICLE_FUEL_DETAILS_TABLE_NAME}"

    /**
     * Runs once, when the database file is first created, and creates all four tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_ACCOUNT_DETAILS_CREATE_ENTRIES)
        db.execSQL(SQL_POLICY_DETAILS_CREATE_ENTRIES)
        db.execSQL(SQL_VEHICLE_POLICY_DETAILS_CREATE_ENTRIES)
        db.execSQL(SQL_VEHICLE_FUEL_DETAILS_CREATE_ENTRIES)
    }

    /**
     * Drops all four tables and recreates them empty through onCreate; IF EXISTS lets the drops
     * succeed even when a table is absent.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(SQL_ACCOUNT_DETAILS_DELETE_ENTRIES)
        db.execSQL(SQL_POLICY_DETAILS_DELETE_ENTRIES)
        db.execSQL(SQL_VEHICLE_POLICY_DETAILS_DELETE_ENTRIES)
        db.execSQL(SQL_VEHICLE_FUEL_DETAILS_DELETE_ENTRIES)
        onCreate(db)
    }

    /**
     * A lower DATABASE_VERSION takes the same drop-and-recreate path instead of the default, which
     * throws.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }
}
