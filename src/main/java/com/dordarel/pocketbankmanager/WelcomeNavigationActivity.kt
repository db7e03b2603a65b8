/*
 * Serves as the hub screen that the login screen opens, with one button per section: account
 * details, policies, vehicles and wallet. Each button starts its activity with a plain explicit
 * intent and no extras. The hub is never finished, so back returns here.
 */
package com.dordarel.pocketbankmanager

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.dordarel.pocketbankmanager.policies.PoliciesDetailsActivity
import com.dordarel.pocketbankmanager.vehicle.VehicleActivity

class WelcomeNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_navigation)

        val btnOpenAccountDetails = findViewById<Button>(R.id.btn_openAccountDetails)
        val btnOpenPolicyInsurance = findViewById<Button>(R.id.btn_openPolicyInsurance)
        val btnOpenWallet = findViewById<Button>(R.id.btn_openWallet)
        val btnOpenVehicleDetails = findViewById<Button>(R.id.btn_openVehicleDetails)


        // All four listeners share one shape, each mapping a button id to one target activity
        // class. The order in which they are set does not matter.
        btnOpenAccountDetails.setOnClickListener{
            val intent = Intent(this, AccountDetailsActivity::class.java)
            startActivity(intent)
        }

        btnOpenPolicyInsurance.setOnClickListener{
            val intent = Intent(this, PoliciesDetailsActivity::class.java)
            startActivity(intent)
        }

        btnOpenVehicleDetails.setOnClickListener{
            val intent = Intent(this, VehicleActivity::class.java)
            startActivity(intent)
        }

        btnOpenWallet.setOnClickListener{
            val intent = Intent(this, WalletActivity::class.java)
            startActivity(intent)
        }
    }
}
