/*
 * Checks the login screen. launch builds MainActivity from the package's launcher intent, and
 * submit types a user name and password, then clicks submit. A matching pair starts
 * WelcomeNavigationActivity, while a wrong pair starts nothing and shows a toast. A pair stored in
 * the "login" shared preferences takes the place of the built-in one.
 */
package com.dordarel.pocketbankmanager

import android.content.Context
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Fails if the manifest names any other activity as the launcher.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun submit(activity: MainActivity, userName: String, password: String) {
        activity.findViewById<EditText>(R.id.etd_user_name).setText(userName)
        activity.findViewById<EditText>(R.id.etd_password).setText(password)
        activity.findViewById<Button>(R.id.btn_submit).performClick()
    }

    @Test
    fun batmanLogsInToTheWelcomeScreen() {
        val activity = launch()
        submit(activity, "batman", "batman")
        // nextStartedActivity pops the intent the activity asked to start. A null here would mean
        // the login did not go through.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WelcomeNavigationActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun wrongCredentialsOnlyToast() {
        val activity = launch()
        // The password differs only in case, so the check is case sensitive.
        submit(activity, "batman", "Batman")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Incorrect credentials.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStoredAccountReplacesTheBuiltInOne() {
        // commit writes synchronously, so the stored pair is in place before the activity is
        // created and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
            .putString("user_name", "bruce").putString("password", "wayne").commit()
        val activity = launch()
        submit(activity, "batman", "batman")
        // Once a pair is stored, batman/batman no longer logs in.
        assertNull(shadowOf(activity).nextStartedActivity)
        submit(activity, "bruce", "wayne")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WelcomeNavigationActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun resetClearsBothFields() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.etd_user_name).setText("bruce")
        activity.findViewById<EditText>(R.id.etd_password).setText("wayne")
        activity.findViewById<Button>(R.id.btn_reset).performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.etd_user_name).text.toString())
        assertEquals("", activity.findViewById<EditText>(R.id.etd_password).text.toString())
    }
}
