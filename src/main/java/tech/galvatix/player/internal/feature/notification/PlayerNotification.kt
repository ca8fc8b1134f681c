/*
 * Wraps ExoPlayer's `PlayerNotificationManager` for one player. On construction it creates a
 * low-importance notification channel on Android O and later. `attachPlayer` then builds the
 * manager once, with a fixed id and channel, the description adapter, the optional listener and
 * fixed control and color settings, and binds it to the player. `detachPlayer` unbinds the player
 * from that manager.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

internal class PlayerNotification(
    private val context: Context,
    private val player: Player,
    private val color: Int,
    private val notificationDescriptionAdapter: NotificationDescriptionAdapter,
    internal var listener: PlayerNotificationManager.NotificationListener?,
) {
    companion object {
        /**
         * All instances share this channel and notification id, so a notification from a newer
         * instance is posted under the same id as an older one.
         */
        private const val CHANNEL_ID = "umaPlayerChannel"
        private const val NOTIFICATION_ID = 500
    }

    private var playerNotificationManager: PlayerNotificationManager? = null

    init {
        // Notification channels exist only from Android O; creating a channel again with an
        // existing id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val channel = NotificationChannel(CHANNEL_ID, "UmaPlayer channel", NotificationManager.IMPORTANCE_LOW)
        channel.description = "UmaPlayer notification"
        // `as?` yields null rather than throwing, in which case no channel is created.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(channel)
    }

    internal fun attachPlayer() {
        // The manager is built only once per instance, so calling this again after `detachPlayer`
        // does not rebind the player.
        if (playerNotificationManager == null) {
            val builder = PlayerNotificationManager.Builder(context.applicationContext, NOTIFICATION_ID, CHANNEL_ID).setMediaDescriptionAdapter(notificationDescriptionAdapter).apply {
                // The listener is read only at build time; assigning `listener` later does not
                // change the manager's listener.
                listener?.let { setNotificationListener(it) }
            }
            playerNotificationManager = builder.build().apply {

                setPlayer(player)
                setUsePlayPauseActions(true)
                setUseStopAction(true)
                setUseNextAction(true)
                setUsePreviousAction(true)
                setUseChronometer(true)
                setColor(color)
                // With colorizing on, the notification uses `color`, supplied by the caller, as
                // its tint.
                setColorized(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }
        }
    }

    internal fun detachPlayer() {
        playerNotificationManager?.setPlayer(null)
    }

}
