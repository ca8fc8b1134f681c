/*
 * Starts, stops and looks up Android services through one Context, choosing the start call by API
 * level.
 */
package com.renleria.tntclub.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

class ServiceManager(private val context: Context) {

    fun startService(intent: Intent) {
        // From API 26 the service is started in the foreground and, as Android requires, must call
        // startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    fun stopService(intent: Intent) {
        context.stopService(intent)
    }

    fun startService(clazz: Class<out Service>) {
        startService(Intent(context, clazz))
    }

    fun stopService(clazz: Class<out Service>) {
        stopService(Intent(context, clazz))
    }

    fun <T> getSystemService(name: String): T? {
        return context.getSystemService(name) as? T
    }
}
