/*
 * Runs a foreground music player service that streams a list of PostMusicItem sources through
 * ExoMediaPlayer and shows a custom notification with play, next, previous and close buttons. Each
 * start intent is handled in onStartCommand, which reads its extras in a fixed order: the item
 * list, toggle, move, the initial index, close, next and previous. The first intent that loads a
 * track also takes a Wi-Fi lock and audio focus, and onDestroy releases both. The notification
 * buttons send start intents back to this service, and every change of play state is pushed
 * through Subscriptions.PLAYER_BEHAVIOR.
 */
package com.renleria.tntclub.screens.megafon.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.featureexoplayer.ExoMediaPlayer
import com.renleria.tntclub.featureexoplayer.MediaPlayer
import com.renleria.tntclub.screens.megafon.Subscriptions
import com.renleria.tntclub.screens.megafon.models.PostMusicItem
import com.renleria.tntclub.utils.VersionUtils
import java.util.HashMap

class MegafonMusicStreamService : Service(), MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Built when the service object is constructed, from the application context; the init block
     * registers this service as its error, prepared and completion listener.
     */
    private val mediaPlayer: ExoMediaPlayer = ExoMediaPlayer(TntApp.getAppContext())
    private var items: List<PostMusicItem> = emptyList()
    /**
     * This placeholder has an empty playSrc, which stands for "nothing loaded yet": onStartCommand
     * allows toggle and move only when playSrc is set, and the initial start only when it is
     * empty.
     */
    private var songItem: PostMusicItem = PostMusicItem(0, "", "", "", "", "")
    /**
     * Position in items; next and previous wrap it around both ends of the list.
     */
    private var currentIndex = 0

    /**
     * Assigned in onCreate, which the framework runs before any onStartCommand, so
     * updateNotification can use it.
     */
    private lateinit var remoteViews: RemoteViews


    private var wifiLock: WifiManager.WifiLock? = null

    private var audioManager: AudioManager? = null
    /**
     * Keeps audio focus from being requested twice; a permanent focus loss resets it to false.
     */
    private var audioFocusGranted = false
    /**
     * Set only on a transient focus loss while audio was playing, so a later focus gain resumes
     * only what that loss paused.
     */
    private var resumeOnFocusGain = false

    init {
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        if (intent.hasExtra("items")) {
            // Only the first intent that carries a list fills items; lists sent later are ignored
            // while items is non-empty.
            if (items.isEmpty()) {
                val arrayList = intent.getParcelableArrayListExtra<PostMusicItem>("items")
                items = arrayList?.toList() ?: emptyList()
            }
        }

        if (intent.hasExtra("toggle") && songItem.playSrc.isNotEmpty()) {
            togglePlayer()
        }

        if (intent.hasExtra("move") && songItem.playSrc.isNotEmpty()) {
            val index = intent.getIntExtra("move", 0)
            // The index must lie within items. Choosing the track that is already current toggles
            // play and pause instead of reloading it.
            if (index != currentIndex) {
                currentIndex = index
                songItem = items[index]
                setActiveItem(songItem)
            } else {
                togglePlayer()
            }
        }

        // Runs the initial start only when no source is loaded. Items must already be filled by
        // this intent or an earlier one; for example, an extra value of 2 loads items[2].
        if (intent.hasExtra("current_item_index") && songItem.playSrc.isEmpty()) {
            currentIndex = intent.getIntExtra("current_item_index", 0)
            songItem = items[currentIndex]

            // The Wi-Fi lock keeps Wi-Fi active while streaming, and onDestroy releases it.
            wifiLock =
                    (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(
                            WifiManager.WIFI_MODE_FULL,
                            "wifiLockRadio"
                    )
            wifiLock?.let { it.acquire() }


            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            if (!audioFocusGranted) {
                audioFocusGranted =
                        audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
                                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }

            setActiveItem(songItem)
        }

        // Stops this service and publishes the current item as not playing; the player, lock and
        // focus are released in onDestroy.
        if (intent.hasExtra(CLOSE)) {
            TntApp.getAppContext()
                    .stopService(Intent(TntApp.getAppContext(), MegafonMusicStreamService::class.java))
            notifyPlaying(false)
        }

        if (intent.hasExtra(NEXT)) {
            moveNext()
        }

        if (intent.hasExtra(PREVIOUS)) {
            // Previous wraps to the end of the list: with 5 items, index 0 becomes 4, and index 3
            // becomes 2.
            currentIndex = if (currentIndex == 0) items.lastIndex else currentIndex - 1
            move(currentIndex)
        }

        // Runs after every command, so the notification always shows the current track and play
        // state.
        updateNotification()

        // START_NOT_STICKY means the system does not recreate the service after it kills the
        // process.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from pause and release are swallowed so that the Wi-Fi lock and audio focus
        // below are still released.
        try {
            mediaPlayer.pause()
            mediaPlayer.release()
        } catch (e: Exception) {
            // ignore
        }
        wifiLock?.let {
            it.release()
        }

        audioManager?.abandonAudioFocus(this)
    }

    override fun onError(e: Exception) {

    }

    /**
     * Called once the player has prepared, and starts playback.
     */
    override fun onPrepared() {
        try {
            mediaPlayer.play()
        } catch (t: Throwable) {
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * When a track finishes, playback moves on to the next one and wraps from the last item to the
     * first.
     */
    override fun onCompletion() {
        moveNext()
    }

    private fun moveNext() {
        // With lastIndex 4, index 4 wraps to 0, and index 2 becomes 3.
        currentIndex = if (currentIndex == items.lastIndex) 0 else currentIndex + 1
        move(currentIndex)
    }

    /**
     * Changes isPlaying on the shared songItem and emits that same object to subscribers.
     */
    private fun notifyPlaying(playing: Boolean) {
        songItem.isPlaying = playing
        Subscriptions.PLAYER_BEHAVIOR.onNext(songItem)
    }

    /**
     * The outgoing item is marked as not playing before songItem is replaced, so subscribers see
     * the old track stop before the new one starts.
     */
    private fun move(index: Int) {
        notifyPlaying(false)
        songItem = items[index]
        mediaPlayer.pause()
        setActiveItem(songItem)
        updateNotification()
    }

    /**
     * Every request carries a referer header. The source is set, prepared and played, and the
     * resulting player state is then published.
     */
    private fun setActiveItem(item: PostMusicItem) {
        val playSrc = item.playSrc
        val headers = HashMap<String, String>()
        headers["referer"] = "tnt-club.tntradio.android"
        mediaPlayer.setDataSource(playSrc, headers)
        mediaPlayer.prepare()
        mediaPlayer.play()
        notifyPlaying(mediaPlayer.isPlaying())
    }

    /**
     * Flips between play and pause, then publishes whatever state the player reports afterwards.
     */
    private fun togglePlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause()
        } else {
            mediaPlayer.play()
        }

        notifyPlaying(mediaPlayer.isPlaying())
    }

    /**
     * The action name becomes the extra key with the value true; onStartCommand checks only
     * hasExtra, so the value itself is never read.
     */
    private fun createActionIntent(action: String): Intent {
        val intent = Intent(TntApp.getAppContext(), MegafonMusicStreamService::class.java)
        intent.putExtra(action, true)
        return intent
    }

    private fun updateNotification() {
        val isOreo = VersionUtils.isOreo()
        // Registers the notification channel on Oreo and later, where a notification needs one;
        // registering a channel that already exists changes nothing.
        if (isOreo) {
            val context = TntApp.getAppContext()
            val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                    CHANNEL_ID,
                    "THT-CLUB",
                    NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }


        val notificationId = NOTIFICATION_ID

        remoteViews.setTextViewText(R.id.vArtistName, songItem.artistName)
        // An empty artist name or song name hides its view instead of leaving a blank line.
        remoteViews.setViewVisibility(R.id.vArtistName, if (songItem.artistName.isEmpty()) View.GONE else View.VISIBLE)
        remoteViews.setTextViewText(R.id.vSongName, songItem.songName)
        remoteViews.setViewVisibility(R.id.vSongName, if (songItem.songName.isEmpty()) View.GONE else View.VISIBLE)

        var pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12 (S) and later require every PendingIntent to state whether it is mutable.
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        // Each button uses its own request code (1 to 4). The intents differ only in their extras,
        // so with a shared code they would match one PendingIntent, and FLAG_UPDATE_CURRENT would
        // overwrite the extras of the others.
        remoteViews.setOnClickPendingIntent(
                R.id.vPlay, PendingIntent.getService(
                TntApp.getAppContext(),
                2,
                createActionIntent("toggle"),
                pendingIntentFlag
        )
        )

        // The button icon shows the action the next tap will perform: pause while playing, play
        // otherwise.
        remoteViews.setImageViewResource(
                R.id.vPlay, if (mediaPlayer.isPlaying())
            R.drawable.ic_radio_pause
        else
            R.drawable.ic_radio_play
        )
        remoteViews.setOnClickPendingIntent(
                R.id.vNext,
                PendingIntent.getService(
                        TntApp.getAppContext(),
                        3,
                        createActionIntent(NEXT),
                        pendingIntentFlag
                )
        )
        remoteViews.setOnClickPendingIntent(
                R.id.vPrevious,
                PendingIntent.getService(
                        TntApp.getAppContext(),
                        4,
                        createActionIntent(PREVIOUS),
                        pendingIntentFlag
                )
        )

        remoteViews.setOnClickPendingIntent(
                R.id.vClose, PendingIntent.getService(
                TntApp.getAppContext(),
                1,
                createActionIntent(CLOSE),
                pendingIntentFlag
        )
        )

        val builder = NotificationCompat.Builder(TntApp.getAppContext(), CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_radio)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setOnlyAlertOnce(true)
        builder.setCategory(null)

        // The custom view API is used on N and later; setContent is the older call for the same
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(remoteViews)
        } else {
            builder.setContent(remoteViews)
        }

        builder.setWhen(System.currentTimeMillis())
        val notification = builder.build()
        // Calling this again with the same id replaces the shown notification and keeps the
        // service in the foreground.
        startForeground(notificationId, notification)
    }

    override fun onCreate() {
        super.onCreate()
        remoteViews = RemoteViews(
                packageName,
                R.layout.megafon_notification
        )
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Resumes playback only if a transient loss paused it; the flag is cleared so one gain
            // resumes only once.
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Regaining focus resumes only playback that a transient loss paused.
                if (resumeOnFocusGain) {
                    resumeOnFocusGain = false
                    mediaPlayer.play()
                    notifyPlaying(mediaPlayer.isPlaying())
                }
            }

            // A permanent loss pauses playback, gives up focus and clears audioFocusGranted.
            AudioManager.AUDIOFOCUS_LOSS -> {
                mediaPlayer.pause()
                notifyPlaying(false)
                audioFocusGranted = false
                audioManager?.abandonAudioFocus(this)

            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Records whether audio was playing before the pause, so that AUDIOFOCUS_GAIN
                // resumes only in that case.
                resumeOnFocusGain = mediaPlayer.isPlaying()
                mediaPlayer.pause()
                notifyPlaying(false)
            }
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "media_playback_channel"
        /**
         * These keys are used both as extra names by createActionIntent and as checks in
         * onStartCommand; "toggle" is written as a literal in both places.
         */
        private const val CLOSE = "close"
        private const val NEXT = "next"
        private const val PREVIOUS = "previous"
    }
}
