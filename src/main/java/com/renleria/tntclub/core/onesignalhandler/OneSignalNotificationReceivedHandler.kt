/*
 * Hooks into OneSignal as the callback it calls when a notification is about to be shown while the
 * app is in the foreground, and is given a ConfigRepository when it is built.
 */
package com.renleria.tntclub.core.onesignalhandler

import com.renleria.tntclub.domain.config.ConfigRepository
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class OneSignalNotificationReceivedHandler(private val configRepository: ConfigRepository) : OneSignal.OSNotificationWillShowInForegroundHandler {

    override fun notificationWillShowInForeground(notification: OSNotificationReceivedEvent?) {
    }
}
