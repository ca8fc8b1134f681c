/*
 * Shows a fixed alert screen whose only button closes every activity in the task and then ends the
 * process. The app cannot be used past this screen, because that button is its only action.
 */
package com.renleria.tntclub.screens.kitkat_alert

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.renleria.thtclub.R

class KitKatAlertActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kit_kat_alert_activity)
        initUx()
    }

    private fun initUx() {
        findViewById<AppCompatButton>(R.id.kitkatButton).setOnClickListener {
            // Close every activity of the task and terminate the process
            finishAffinity()
            System.exit(0)
        }
    }
}
