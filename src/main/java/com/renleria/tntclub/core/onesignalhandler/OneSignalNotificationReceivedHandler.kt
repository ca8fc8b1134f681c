package com.renleria.tntclub.core.onesignalhandler

import com.renleria.tntclub.domain.config.ConfigRepository
import com.onesignal.OSNotification
import com.onesignal.OneSignal

class OneSignalNotificationReceivedHandler(private val configRepository: ConfigRepository) : OneSignal.NotificationReceivedHandler {

    /**
     * The parameter is nullable, so any code added here must handle null.
     */
    override fun notificationReceived(notification: OSNotification?) {
    }
}
