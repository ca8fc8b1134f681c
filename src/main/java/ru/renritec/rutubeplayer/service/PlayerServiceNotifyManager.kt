/*
 * Wraps the player service's notifications in two paths that share one notification id and channel
 * id. The first is an ExoPlayer PlayerNotificationManager built once in the constructor. It starts
 * posting only after makeExoNotify hands it a player, and its listener moves the service into and
 * out of the foreground as notifications are posted and cancelled. The second is makeStdNotify. It
 * reads playback state and metadata from a MediaSessionCompat, builds a media-style
 * NotificationCompat whose buttons send broadcast intents, and then either updates a notification
 * that is already showing or starts the foreground service with it.
 */
package ru.renritec.rutubeplayer.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.service.notification.StatusBarNotification
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.RtVideo

/**
 * Этот класс оболочка для управления нотификациями в плеер сервисе
 */
class PlayerServiceNotifyManager(val svc: PlayerServiceBase) {
    /**
     * Set once in init; makeExoNotify attaches a player to it to start or stop its notification.
     */
    private var exoNotifyMgr: PlayerNotificationManager? = null
    private var stdNotifyMgr: NotificationManager? = null

    /**
     * Used by both notification paths, and by makeStdNotify to detect whether its notification is
     * already in the status bar.
     */
    private var notificationId = 74535
    private var channelId = "ru.renritec.app.ui.service.channelId"
    /**
     * While false, makeStdNotify shows rewind and fast-forward buttons in place of previous and
     * next.
     */
    private var usePrevNext = false


    /**
     * Configures the ExoPlayer manager; giving the channel name and description resources lets its
     * builder create the notification channel.
     */
    init {
        val builder = PlayerNotificationManager.Builder(svc, notificationId, channelId)

        builder.setChannelNameResourceId(R.string.player_service_channel_name)
        builder.setChannelDescriptionResourceId(R.string.player_service_channel_desc)

        builder.setMediaDescriptionAdapter(
            object : PlayerNotificationManager.MediaDescriptionAdapter {
                // Tapping the notification opens the service's main activity; FLAG_UPDATE_CURRENT
                // makes an existing matching PendingIntent take this intent's extras.
                override fun createCurrentContentIntent(pExoplayer: Player): PendingIntent? {
                    var contentPIntent: PendingIntent? = null
                    val result = Intent(svc, svc.mainActivityClass)
                    contentPIntent = PendingIntent.getActivity(
                        svc, 0, result, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    return contentPIntent
                }

                // Returns fixed text rather than anything from the current media item.
                override fun getCurrentContentText(pExoplayer: Player): CharSequence? {
                    return "Description"
                }

                override fun getCurrentContentTitle(pExoplayer: Player): CharSequence {
                    return "Title"
                }

                // Returning null shows no large icon, and the callback is not used to supply one
                // later.
                override fun getCurrentLargeIcon(
                    pExoplayer: Player,
                    pCallback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    return null
                }

                override fun getCurrentSubText(player: Player): CharSequence? {
                    return null
                }
            })

        builder.setNotificationListener(
            object : PlayerNotificationManager.NotificationListener {
                // stopForeground(true) also removes the notification, so cancellation fully leaves
                // the foreground state.
                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    svc.stopForeground(true)
                }

                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // Runs on every post or update, so repeating startForeground keeps the
                    // foreground notification current.
                    svc.startForeground(notificationId, notification)
                }
            })

        exoNotifyMgr = builder.build()

        stdNotifyMgr = svc.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }


    /**
     * Builds a media-style notification for pRtVideo from the session's playback state and album
     * art and shows it; returns early without showing anything if either argument is null.
     */
    @Suppress("DEPRECATION")
    fun makeStdNotify(pMediaSession: MediaSessionCompat?, pRtVideo: RtVideo?) {
        pMediaSession ?: return
        pRtVideo ?: return

        val builder: NotificationCompat.Builder
        svc.let {

            var nextIntent: Intent? = null
            var prevIntent: Intent? = null

            nextIntent = Intent(PlayerServiceBase.ACTION_NEXT)
            prevIntent = Intent(PlayerServiceBase.ACTION_PREVIOUS)

            val rewindIntent = Intent(PlayerServiceBase.ACTION_REWIND)
            val ffIntent = Intent(PlayerServiceBase.ACTION_FAST_FORWARD)

            // All four transport PendingIntents use request code 0, but their actions differ, so
            // each resolves to its own broadcast; flags 0 reuse an existing matching one
            // unchanged.
            val nextPendingIntent: PendingIntent = PendingIntent.getBroadcast(svc, 0, nextIntent, 0)
            val prevPendingIntent: PendingIntent = PendingIntent.getBroadcast(svc, 0, prevIntent, 0)

            val rewindPendingIntent: PendingIntent = PendingIntent.getBroadcast(svc, 0, rewindIntent, 0)
            val ffPendingIntent: PendingIntent = PendingIntent.getBroadcast(svc, 0, ffIntent, 0)
            var ppPendingIntent: PendingIntent?
            val iconId: Int

            // If this is null, both checks below fail, so the button gets the pause icon and no
            // intent.
            val state: PlaybackStateCompat? = pMediaSession.controller?.playbackState

            // Paused state: offer "play"; active state: offer "pause"; no state: no action
            if (state != null &&
                ((state.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        ((state.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                                state.state == PlaybackStateCompat.STATE_PAUSED))) {
                // For example, STATE_PAUSED with ACTION_PLAY_PAUSE but without ACTION_PLAY lands
                // here and offers an ACTION_PLAY broadcast.
                iconId = R.drawable.exo_icon_play
                val ppIntent: Intent
                ppIntent = Intent(PlayerServiceBase.ACTION_PLAY)

                ppPendingIntent = PendingIntent.getBroadcast(svc, 0, ppIntent, 0)
            } else {
                iconId = R.drawable.exo_icon_pause
                ppPendingIntent = null

                // For a non-null state this condition is the exact negation of the one above, so
                // every non-null state reaching the else branch gets an ACTION_PAUSE broadcast.
                if (state != null &&
                    ((state.actions and PlaybackStateCompat.ACTION_PLAY) == 0L &&
                            ((state.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) == 0L ||
                                    state.state != PlaybackStateCompat.STATE_PAUSED))) {
                    val ppIntent2: Intent
                    ppIntent2 = Intent(PlayerServiceBase.ACTION_PAUSE)
                    ppPendingIntent = PendingIntent.getBroadcast(svc, 0, ppIntent2, 0)
                }
            }


            val controller = pMediaSession.controller
            val mediaMetadata = controller?.metadata
            // Album art from the session metadata, when present, becomes the large icon at the
            // end.
            val bitmap = mediaMetadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)

            builder = NotificationCompat.Builder(svc, channelId)

            val contentIntent: PendingIntent?
            val result = Intent(svc, svc.mainActivityClass)
            // CLEAR_TOP closes activities above an existing main activity instead of stacking a
            // new copy on top of it.
            result.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

            contentIntent =
                PendingIntent.getActivity(svc, 0, result, 0)
            builder.setContentIntent(contentIntent)

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            builder.setSmallIcon(R.drawable.exo_notification_small_icon)

            // Text and title come from pRtVideo, not from the session metadata.
            builder.setContentText(pRtVideo.author)

            builder.setContentTitle(pRtVideo.title)

            builder.setShowWhen(false)

            val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
            // Linking the session token ties the system's media controls to this session.
            mediaStyle.setMediaSession(pMediaSession.sessionToken)

            // Buttons appear only while buffering, playing or paused; a null or any other state
            // gives a notification with no actions.
            val hasMoreThanOneButton =
                state != null && ((state.state == PlaybackStateCompat.STATE_BUFFERING ||
                        state.state == PlaybackStateCompat.STATE_PLAYING ||
                        state.state == PlaybackStateCompat.STATE_PAUSED))
            if (hasMoreThanOneButton) {
                if (usePrevNext) {
                    builder.addAction(R.drawable.exo_icon_previous,
                        "Previous",
                        prevPendingIntent)
                } else {
                    builder.addAction(R.drawable.exo_icon_rewind, "Rewind", rewindPendingIntent)
                }
                builder.addAction(iconId, "PlayPause", ppPendingIntent)
                if (usePrevNext) {
                    builder.addAction(R.drawable.exo_icon_next, "Next", nextPendingIntent)
                } else {
                    builder.addAction(R.drawable.exo_icon_fastforward,
                        "FastForward",
                        ffPendingIntent)
                }
                // Indices follow the order of addAction above: back button, play/pause, forward
                // button.
                mediaStyle.setShowActionsInCompactView(0, 1, 2)
            }
            builder.setStyle(mediaStyle)
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }
        }

        val notification = builder.build()

        val notificationManager = svc.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        var isIdActive = false
        // Active notifications can only be listed from API 23 (M); below that the array is empty,
        // so the notification always goes through startForeground.
        val activeNotifications =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager?.activeNotifications ?: arrayOf()
            } else {
                arrayOf<StatusBarNotification>()
            }
        for (sbn in activeNotifications) {
            if (sbn.id == notificationId) {
                isIdActive = true
                break
            }
        }


        notification.let {
            // notify replaces the notification shown under this id in place; otherwise
            // startForeground posts it and makes the service a foreground service.
            if (isIdActive) {
                notificationManager?.notify(notificationId, it)
            } else {
                svc.startForeground(notificationId, it)
            }
        }
    }


    /**
     * A player makes the ExoPlayer manager post and track its notification; null detaches it and
     * cancels the notification, which reaches onNotificationCancelled.
     */
    fun makeExoNotify(pExoPlayer: ExoPlayer?) {
        exoNotifyMgr?.setPlayer(pExoPlayer)
    }
}
