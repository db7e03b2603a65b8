package com.dordarel.pocketbankmanager

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val userName = findViewById<EditText>(R.id.etd_user_name)
        val password = findViewById<EditText>(R.id.etd_password)
        val btnReset = findViewById<Button>(R.id.btn_reset)
        val btnSubmit = findViewById<Button>(R.id.btn_submit)

        btnReset.setOnClickListener {
            userName.setText("")
            password.setText("")
        }

        btnSubmit.setOnClickListener {
            val userNameStr = userName.text
            val passwordStr = password.text
            // Both fields must match the literal exactly, with case kept and no trimming, before
            // the welcome screen opens. Any other input only shows a toast.
            if (userNameStr.contentEquals("batman") && passwordStr.contentEquals("batman")) {
                val intent = Intent(this, WelcomeNavigationActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(this, "Incorrect credentials.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
