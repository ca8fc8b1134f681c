/*
 * Starts, stops and fetches Android services through one held context.
 */
package com.renleria.tntclub.systemdata

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

class ServiceManager(private val context: Context) {

    fun startService(clazz: Class<out Service>) {
        val serviceIntent = Intent(context, clazz)
        // From API 26 the service is started as a foreground service and must itself call
        // startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    fun stopService(clazz: Class<out Service>) {
        context.stopService(Intent(context, clazz))
    }

    fun <T> getSystemService(name: String): T {
        // The cast to T is unchecked, so a wrong T fails where the result is used.
        return context.getSystemService(name) as T
    }


}
