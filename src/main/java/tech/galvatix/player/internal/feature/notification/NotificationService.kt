/*
 * Shows a media playback notification for an ExoPlayer `Player` and moves this service into and
 * out of the foreground to match it. `start` launches the service. A client that binds gets
 * `LocalBinder` and must call `init` with the player and config before `setContent`. `setContent`
 * builds a `PlayerNotification` that uses `notificationListener`, and that listener's post and
 * cancel callbacks call `startForeground` or `stopForeground`. `stop` and `onDestroy` detach the
 * player from the current notification.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content

internal class NotificationService : Service() {

    /**
     * One binder instance is returned from every `onBind`, so all bound clients drive this same
     * service instance.
     */
    private val binder = LocalBinder()
    private var playerNotification: PlayerNotification? = null

    private var notificationConfig: NotificationConfig? = null
    /**
     * Set only through `LocalBinder.init`; while it is null, `createNotification` returns without
     * building anything.
     */
    private var player: Player? = null

    companion object {
        fun start(context: Context) {

            val appContext = context.applicationContext

            val musicServiceIntent = Intent(appContext, NotificationService::class.java)

            // From Android O a service started this way must call `startForeground` soon
            // afterwards, which happens here only once the notification listener receives an
            // ongoing notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                appContext.startForegroundService(musicServiceIntent)
            else
                appContext.startService(musicServiceIntent)
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        stopNotification()
        player = null
        super.onDestroy()
    }

    /**
     * Rebuilds the notification on each call, so each new content replaces the previous one rather
     * than updating it.
     */
    private fun createNotification(content: Content, appearance: Appearance?) {
        val notificationContent = NotificationDescriptionAdapter.NotificationContent(
            title = content.title.orEmpty(),
            text = null, subText = null, iconURL = appearance?.thumbnailImageUrl
        )
        val newContext = applicationContext
        val player = player ?: return
        // Falls back to white when there is no appearance or it has no skin color.
        val skinColor = appearance?.skinColor ?: Color.WHITE
        // Detaches the player from any existing notification before a new one is bound to the same
        // player.
        stopNotification()
        playerNotification = PlayerNotification(
            context = newContext,
            player = player,
            color = skinColor,
            notificationDescriptionAdapter = NotificationDescriptionAdapter(
                context = newContext,
                content = notificationContent,
                config = notificationConfig
            ),
            listener = notificationListener
        ).apply { attachPlayer() }
    }

    fun stopNotification() {
        playerNotification?.run {
            listener = null
            detachPlayer()
        }
    }

    private val notificationListener = object : PlayerNotificationManager.NotificationListener {

        // A notification that is not ongoing takes the service out of the foreground but keeps the
        // notification visible, because `false` is passed.
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (!ongoing) {
                stopForeground(false)
                return
            }
            // From Android Q the media playback foreground service type is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(notificationId, notification)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Passing `true` removes the notification as well as leaving the foreground state.
            stopForeground(true)
        }
    }

    inner class LocalBinder : Binder() {

        /**
         * Does nothing until `init` has supplied a player.
         */
        fun setContent(content: Content, appearance: Appearance?) {
            createNotification(content, appearance)
        }

        /**
         * Must be called before `setContent`, whose notification uses the stored player and
         * config.
         */
        internal fun init(player: Player, notificationConfig: NotificationConfig?) {
            this@NotificationService.player = player
            this@NotificationService.notificationConfig = notificationConfig
        }

        fun stop() {
            stopNotification()
        }
    }
}
