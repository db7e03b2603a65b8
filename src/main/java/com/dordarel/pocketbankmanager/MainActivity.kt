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
            // The account is a setting in the app's private "login" preferences; until an install
            // stores one there, the built-in batman/batman account applies. Both fields must match
            // it exactly, with case kept and no trimming, before the welcome screen opens. Any
            // other input only shows a toast.
            val login = getSharedPreferences("login", MODE_PRIVATE)
            if (userNameStr.contentEquals(login.getString("user_name", "batman")) &&
                passwordStr.contentEquals(login.getString("password", "batman"))) {
                val intent = Intent(this, WelcomeNavigationActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(this, "Incorrect credentials.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
