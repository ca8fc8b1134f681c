/*
 * Background playback runs in this order. start stores the controller in a companion field and
 * starts the service. onCreate builds and initializes the helper, then registers a receiver for
 * the six notification actions, and each onStartCommand posts the foreground notification.
 * Received actions become transport-control calls on the helper. onDestroy unregisters the
 * receiver, destroys the helper, stops the image thread and drops the foreground notification. The
 * controller field is static, so whichever service instance runs reads it.
 */
package ru.renritec.rutubeplayer.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerController
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerPlaylistController

/**
 * The player's service while a video plays on in the background: PlayerServiceHelper keeps the
 * media session and the notification of the controller that [start] hands over, and the
 * notification's buttons come back here as broadcasts.
 */
open class PlayerServiceBase : Service() {

    /**
     * Casts the stored controller, so start must have been called with a playlist controller; a
     * null or a plain controller makes the cast throw.
     */
    open val renritecPlayerPlaylistController: RenritecPlayerPlaylistController
        get() = playerController as RenritecPlayerPlaylistController

    /** Loads the preview of the controller's video for the notification. */
    open val imageLoaderManager: PlayerServiceImgHelperContract = object : PlayerServiceImgHelperContract {
        override fun getLoadingFuture(): Future<Bitmap> = imageExecutor.submit<Bitmap> {
            // Runs on the image thread; with no preview URL the task fails and Future.get throws
            // an ExecutionException.
            val url = renritecPlayerPlaylistController.video?.preview_url ?: error("no preview")
            // use closes the stream once decoding ends, also when decoding throws.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        }
    }

    /** The activity that the notification opens: the app's launcher activity. */
    open val mainActivityClass: Class<*>
        get() = packageManager.getLaunchIntentForPackage(packageName)?.component?.className
            ?.let { Class.forName(it) } ?: javaClass

    private val imageExecutor = Executors.newSingleThreadExecutor()
    private var helper: PlayerServiceHelper? = null

    private val actionsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val controls = helper?.transportControls ?: return
            // Actions other than the six listed fall through the when and do nothing.
            when (intent.action) {
                ACTION_PLAY -> controls.play()
                ACTION_PAUSE -> controls.pause()
                ACTION_NEXT -> controls.skipToNext()
                ACTION_PREVIOUS -> controls.skipToPrevious()
                ACTION_REWIND -> controls.rewind()
                ACTION_FAST_FORWARD -> controls.fastForward()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The helper is built before the receiver is registered, so the first broadcast already
        // finds transport controls.
        helper = PlayerServiceHelper(this).apply { init() }
        registerReceiver(actionsReceiver, IntentFilter().apply {
            listOf(ACTION_PLAY, ACTION_PAUSE, ACTION_NEXT, ACTION_PREVIOUS, ACTION_REWIND, ACTION_FAST_FORWARD)
                .forEach { addAction(it) }
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on each startService call, so the notification is posted again on every start.
        helper?.makeForegroundNotification()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Unregistering first stops broadcasts from reaching a helper that is being destroyed.
        unregisterReceiver(actionsReceiver)
        helper?.destroy()
        helper = null
        // Queued preview loads may still finish, but no new ones are accepted.
        imageExecutor.shutdown()
        stopForeground(true)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_PLAY = "ru.renritec.rutubeplayer.service.ACTION_PLAY"
        const val ACTION_PAUSE = "ru.renritec.rutubeplayer.service.ACTION_PAUSE"
        const val ACTION_NEXT = "ru.renritec.rutubeplayer.service.ACTION_NEXT"
        const val ACTION_PREVIOUS = "ru.renritec.rutubeplayer.service.ACTION_PREVIOUS"
        const val ACTION_REWIND = "ru.renritec.rutubeplayer.service.ACTION_REWIND"
        const val ACTION_FAST_FORWARD = "ru.renritec.rutubeplayer.service.ACTION_FAST_FORWARD"

        /**
         * Not cleared by stop or onDestroy; the next start replaces it.
         */
        private var playerController: RenritecPlayerController? = null

        /** Plays [controller]'s video on in the background, with its notification. */
        @JvmStatic
        fun start(context: Context, controller: RenritecPlayerController) {
            playerController = controller
            context.startService(Intent(context, PlayerServiceBase::class.java))
        }

        /** Ends the background playback service, if it runs. */
        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, PlayerServiceBase::class.java))
        }
    }
}
