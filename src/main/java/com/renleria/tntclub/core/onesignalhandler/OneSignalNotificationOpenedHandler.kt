package com.renleria.tntclub.core.onesignalhandler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

/**
 * Opens the app when the user taps a push. A push with a link (its launch URL or a "link" in its
 * data) opens the app at that link, which the launcher routes like any deep link.
 */
class OneSignalNotificationOpenedHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        val notification = result?.notification
        val link = notification?.launchURL ?: notification?.additionalData?.optString("link")?.takeIf { it.isNotEmpty() }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        link?.let { intent.data = Uri.parse(it) }
        context.startActivity(intent)
    }
}
