package com.renleria.tntclub.core.onesignalhandler

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.renleria.tntclub.TntApp
import javax.inject.Inject
import toothpick.Toothpick

/**
 * OneSignal's extension for every push that arrives (named in the manifest). A push without a body
 * is silent: it marks the config for reloading and is not shown; any other push is shown as sent.
 */
class NotificationExtender : OneSignal.OSRemoteNotificationReceivedHandler {

    @Inject
    lateinit var silentNotificationReloadConfig: SilentNotificationReloadConfig

    override fun remoteNotificationReceived(context: Context, event: OSNotificationReceivedEvent) {
        Toothpick.inject(this, TntApp.getAppScope())
        val notification = event.notification
        if (notification.body.isNullOrEmpty()) {
            silentNotificationReloadConfig.reloadConfig()
            event.complete(null)
        } else {
            event.complete(notification)
        }
    }
}
