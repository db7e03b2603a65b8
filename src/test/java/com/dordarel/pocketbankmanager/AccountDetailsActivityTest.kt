/*
 * Drives the account-details screen through Robolectric. Each test opens a fresh activity, adds
 * accounts through the add dialog and deletes them through the delete dialog. It then checks the
 * toasts, the rows stored in account_details and the shown list. The add and delete helpers find
 * the latest AlertDialog, fill it and press a button through press, which idles the main looper.
 * That way the button's click handler has run before any assertion reads the toast or the
 * database.
 */
package com.dordarel.pocketbankmanager

import android.content.DialogInterface
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.dordarel.pocketbankmanager.models.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountDetailsActivityTest {

    /**
     * Reset by openScreen before every test. Robolectric's setup runs create, start and resume, so
     * views can be found at once.
     */
    private lateinit var activity: AccountDetailsActivity

    @Before
    fun openScreen() {
        activity = Robolectric.buildActivity(AccountDetailsActivity::class.java).setup().get()
    }

    /**
     * label is a view id, and every clickable label on this screen is looked up as a TextView.
     */
    private fun click(label: Int) = activity.findViewById<TextView>(label).performClick()

    /**
     * which defaults to the positive button. Passing BUTTON_NEGATIVE dismisses the dialog after
     * all three fields are filled, so a test can check that cancelling stores nothing.
     */
    private fun add(title: String, subHeading: String, description: String, which: Int = DialogInterface.BUTTON_POSITIVE) {
        click(R.id.txtView_AddAccountDetails)
        val dialog = latestAlertDialog()
        dialog.findViewById<EditText>(R.id.editTextAccountTitle)!!.setText(title)
        dialog.findViewById<EditText>(R.id.editTextSubHeading)!!.setText(subHeading)
        dialog.findViewById<EditText>(R.id.editTextDescription)!!.setText(description)
        dialog.press(which)
    }

    /**
     * The delete dialog holds a single EditText as its custom view, reached through input. The
     * typed title is what the screen matches against stored titles.
     */
    private fun delete(title: String) {
        click(R.id.txtView_DeleteAccountDetails)
        val dialog = latestAlertDialog()
        dialog.input().setText(title)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun addStoresTheAccountAndCancelStoresNothing() {
        // Cancelling first shows the table stays empty even though every field was filled.
        add("Savings", "HDFC", "Salary account", DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, rowCount("account_details"))

        add("Savings", "HDFC", "Salary account")
        // The number after "Saved:" goes 1 then 2 as rows are added to the empty table.
        assertEquals("Saved:1", ShadowToast.getTextOfLatestToast())
        add("Current", "SBI", "Business")
        assertEquals("Saved:2", ShadowToast.getTextOfLatestToast())
        assertEquals(2, rowCount("account_details"))
    }

    @Test
    fun showListsEveryAccountByTitleDescending() {
        add("Current", "SBI", "Business")
        add("Savings", "HDFC", "Salary account")
        add("Business", "ICICI", "Shop")

        click(R.id.txtView_ShowAccountDetails)

        // The count toast is shown by the show action and matches the three stored rows.
        assertEquals("Total Size:3", ShadowToast.getTextOfLatestToast())
        val list = activity.findViewById<ListView>(R.id.accountList)
        val titles = (0 until list.adapter.count).map { (list.adapter.getItem(it) as ListItem).title }
        // The rows were inserted as Current, Savings, Business but are listed as Savings, Current,
        // Business, which is descending text order of the title.
        assertEquals(listOf("Savings", "Current", "Business"), titles)
        // getView with no recycled view builds row 0 from the adapter, so its three TextViews
        // carry the first item's title, sub-heading and description.
        val row = list.adapter.getView(0, null, list)
        assertEquals("Savings", row.findViewById<TextView>(R.id.txtView_title).text.toString())
        assertEquals("HDFC", row.findViewById<TextView>(R.id.txtView_subHeading).text.toString())
        assertEquals("Salary account", row.findViewById<TextView>(R.id.txtView_description).text.toString())
    }

    @Test
    fun deleteRemovesEveryAccountWithTheTitleAndRelaunches() {
        add("Savings", "HDFC", "One")
        add("Current", "SBI", "Two")
        add("Savings", "Axis", "Three")

        // Two rows share the title Savings and both are removed, leaving only Current.
        delete("Savings")

        assertEquals("Account 'Savings' deleted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rowCount("account_details"))
        // A delete that removes rows finishes the activity and starts it again, which rebuilds the
        // list.
        assertTrue(activity.isFinishing)
        val relaunched = shadowOf(activity).nextStartedActivity
        assertEquals(AccountDetailsActivity::class.java.name, relaunched.component!!.className)
    }

    @Test
    fun deleteOfAnUnknownOrBlankTitleKeepsEveryAccount() {
        add("Savings", "HDFC", "One")

        // Matching is case sensitive, so "savings" finds no row and the not-found toast echoes the
        // typed text.
        delete("savings")
        assertEquals("Account 'savings' not found or deletion failed", ShadowToast.getTextOfLatestToast())
        // A title of only spaces is refused with its own toast before any delete runs.
        delete("   ")
        assertEquals("Please enter a valid account name", ShadowToast.getTextOfLatestToast())

        assertEquals(1, rowCount("account_details"))
        assertFalse(activity.isFinishing)
        // Neither failed delete restarts the screen, and no intent is queued.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
