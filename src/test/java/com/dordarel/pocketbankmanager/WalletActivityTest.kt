/*
 * Opens the wallet screen and checks that the first view under the content frame is an ImageView
 * holding a drawable, so the layout's image resource loaded.
 */
package com.dordarel.pocketbankmanager

import android.view.ViewGroup
import android.widget.ImageView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @Test
    fun walletScreenShowsTheComingSoonImage() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The cast fails if the layout's root view is not an ImageView.
        val image = content.getChildAt(0) as ImageView
        assertNotNull(image.drawable)
    }
}
