/*
 * Checks the policies list screen against rows written straight into policy_details.
 * storeTwoPolicies inserts P-1 and P-2 before each test, before the screen is built. One test
 * checks order, row fields and the reload after returning from the add form. The other two open
 * the delete dialog, type a policy number and confirm. numbers reads policy numbers out of the
 * adapter in shown order.
 */
package com.dordarel.pocketbankmanager.policies

import android.content.DialogInterface
import android.widget.ListView
import android.widget.TextView
import com.dordarel.pocketbankmanager.R
import com.dordarel.pocketbankmanager.input
import com.dordarel.pocketbankmanager.insertRow
import com.dordarel.pocketbankmanager.latestAlertDialog
import com.dordarel.pocketbankmanager.models.PolicyDetailsListItem
import com.dordarel.pocketbankmanager.press
import com.dordarel.pocketbankmanager.rowCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PoliciesDetailsActivityTest {

    /**
     * Every policy gets the same dates, amount and type, so only the number and description tell
     * rows apart.
     */
    private fun insertPolicy(number: String, description: String) = insertRow(
        "policy_details", "policy_number" to number, "start_date" to "2025-01-01",
        "payment_due_date" to "2025-12-31", "amount" to "12.5", "type" to "Life", "description" to description
    )

    private fun numbers(list: ListView) =
        (0 until list.adapter.count).map { (list.adapter.getItem(it) as PolicyDetailsListItem).policyNumber }

    @Before
    fun storeTwoPolicies() {
        insertPolicy("P-1", "First")
        insertPolicy("P-2", "Second")
    }

    @Test
    fun listsEveryPolicyByNumberDescendingOnOpenAndOnReturnFromTheForm() {
        val controller = Robolectric.buildActivity(PoliciesDetailsActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<ListView>(R.id.policiesList)
        // The count toast is shown as soon as the screen opens, with no click.
        assertEquals("Total Size:2", ShadowToast.getTextOfLatestToast())
        // P-1 was inserted first, yet P-2 is listed first: policies are shown by number in
        // descending order.
        assertEquals(listOf("P-2", "P-1"), numbers(list))
        // Position 1 is P-1 after the descending sort.
        val row = list.adapter.getView(1, null, list)
        val shown = listOf(R.id.txtView_policyNumber, R.id.listView_textViewPolicyStartDate,
            R.id.listView_textViewPolicyPaymentDueDate, R.id.txtView_policyAmount, R.id.txtView_policyType,
            R.id.txtView_policyDescription).map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("P-1", "2025-01-01", "2025-12-31", "12.5", "Life", "First"), shown)

        activity.findViewById<TextView>(R.id.txtView_AddPolicyDetails).performClick()
        // The click only queues the intent and the form never runs, so the test inserts P-3
        // itself, as a saved form would.
        assertEquals(AddPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        insertPolicy("P-3", "Third")
        // Takes the same activity back to the foreground, as returning from the form does. The
        // ListView found earlier must now hold three items, so the list is reloaded on restart or
        // resume.
        controller.pause().stop().restart().resume()

        assertEquals("Total Size:3", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("P-3", "P-2", "P-1"), numbers(list))
    }

    /**
     * Builds a fresh screen on each call, since a successful delete finishes the activity.
     */
    private fun delete(number: String): PoliciesDetailsActivity {
        val activity = Robolectric.buildActivity(PoliciesDetailsActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.txtView_DeletePolicy).performClick()
        val dialog = latestAlertDialog()
        dialog.input().setText(number)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        return activity
    }

    @Test
    fun deleteRemovesTheMatchingPolicyAndRelaunches() {
        val activity = delete("P-2")
        assertEquals("Policy 'P-2' deleted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rowCount("policy_details"))
        assertTrue(activity.isFinishing)
        assertEquals(PoliciesDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteOfAnUnknownNumberKeepsEveryPolicy() {
        val activity = delete("P-9")
        // An unknown number leaves both rows in place and the screen open.
        assertEquals("Policy not found", ShadowToast.getTextOfLatestToast())
        assertEquals(2, rowCount("policy_details"))
        assertFalse(activity.isFinishing)
    }
}
