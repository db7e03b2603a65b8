/*
 * Clicks each of the welcome screen's four buttons in turn. For each, it checks that the started
 * intent names the mapped activity and that the package manager can resolve that intent. One
 * activity instance serves all four clicks, since a click only queues an intent and does not leave
 * the screen.
 */
package com.dordarel.pocketbankmanager

import android.widget.Button
import com.dordarel.pocketbankmanager.policies.PoliciesDetailsActivity
import com.dordarel.pocketbankmanager.vehicle.VehicleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeNavigationActivityTest {

    @Test
    fun eachButtonOpensItsScreen() {
        val activity = Robolectric.buildActivity(WelcomeNavigationActivity::class.java).setup().get()
        val screens = mapOf(
            R.id.btn_openAccountDetails to AccountDetailsActivity::class.java,
            R.id.btn_openPolicyInsurance to PoliciesDetailsActivity::class.java,
            R.id.btn_openVehicleDetails to VehicleActivity::class.java,
            R.id.btn_openWallet to WalletActivity::class.java
        )
        // nextStartedActivity removes each intent as it is read, so every pass sees only the
        // intent from its own click.
        for ((button, screen) in screens) {
            activity.findViewById<Button>(button).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // The manifest must declare the screen, or Android refuses to start it.
            assertNotNull(activity.packageManager.resolveActivity(started, 0))
        }
    }
}
