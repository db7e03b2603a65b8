package com.dordarel.pocketbankmanager

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * The wallet screen. It shows only the "coming soon" image for now.
 */
class WalletActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_activity)
    }
}
