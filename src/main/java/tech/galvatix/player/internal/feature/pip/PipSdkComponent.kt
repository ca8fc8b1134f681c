/*
 * Carries out picture-in-picture for the player's activity, which it holds through a weak
 * reference, by reacting to player and component events. A show request arrives as PIP_SHOW_REQ
 * and goes to requestPip, which checks the ad state and the app-op permission and then sends
 * PIP_SHOW through componentEventManager. This component also subscribes to PIP_SHOW and opens the
 * window in openPip. Flags set by earlier events decide what later events do: openPip records the
 * fullscreen state that onPipModeChanged reads on exit, and wasInPip decides whether playback
 * restarts on resume. playerController must be assigned before an ON_RESUME or ON_PAUSE that meets
 * its conditions arrives.
 */
package tech.galvatix.player.internal.feature.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Rational
import java.lang.ref.WeakReference
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.model.PictureInPictureNotPermitted
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

internal class PipSdkComponent(
    activity: Activity?,
    private val config: UmaConfig,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager
): PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    private companion object {
        // Video aspect ratios outside these bounds are not applied to the picture-in-picture window
        const val MIN_ASPECT_RATIO = 0.41841F
        const val MAX_ASPECT_RATION = 2.39F
    }

    private var isFullScreen: Boolean = false
    /**
     * Held weakly so this component does not keep the activity alive; each use calls get() again
     * and does nothing when the reference has been cleared.
     */
    private val weakActivity: WeakReference<Activity?> = WeakReference(activity)
    /**
     * Holds the last accepted video shape; it stays null until a size inside the allowed range
     * arrives, and while it is null openPip sets no aspect ratio.
     */
    private var videoAspectRatio: Rational? = null
    /**
     * Set by openPip and cleared when PiP is left through onPipModeChanged or hidePip;
     * onResumeFragment restarts playback only while it is set.
     */
    private var wasInPip: Boolean = false
    private var wasInFullScreen: Boolean = false
    /**
     * True while an advert or midroll is shown; requestPip drops show requests during that time.
     */
    private var playingAds: Boolean = false
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF
    )
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.PIP_SHOW_REQ,
        ComponentEvents.PIP_SHOW,
        ComponentEvents.PIP_HIDE,
        ComponentEvents.PIP_CLOSE,
        ComponentEvents.ON_RESUME,
        ComponentEvents.ON_PAUSE,
        ComponentEvents.ON_PIP_MODE_CHANGED,
        ComponentEvents.ON_VIDEO_SIZE_CHANGED,
        ComponentEvents.MIDROLL_START_SHOW,
        ComponentEvents.SHOW_ADVERT_SURFACE,
        ComponentEvents.MIDROLL_STOP_SHOW,
        ComponentEvents.ON_ADVERT_HIDDEN
    )
    /**
     * Shared by openPip and onPipModeChanged, so entering and leaving PiP send identical ON_FULLSCREEN_PRESSED
     * data.
     */
    private val bundle: EventBundle by lazy {
        EventBundle().apply {
            put(EventBundleExtras.SHOULD_ROTATE, false)
            put(EventBundleExtras.FULLSCREEN_INITIATOR, 1)
        }
    }

    /**
     * Assigned through PlayerHolder; only the resume and pause handlers use it.
     */
    override lateinit var playerController: PlayerController

    private fun closePip(): Activity? {
        val activity = weakActivity.get()
        // Acts only while the activity is actually in PiP. With false, moveTaskToBack moves the
        // task only if this activity is its root, which sends the PiP window away without
        // finishing the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInPictureInPictureMode == true) {
            weakActivity.get()?.moveTaskToBack(false)
        }
        return activity
    }

    /**
     * Returns null when the activity or AppOpsManager is unavailable, and requestPip then sends
     * nothing; below API 26 it returns true.
     */
    private fun hasPipPermission(): Boolean? {
        val appOps = weakActivity.get()?.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            ?: return null

        val packageName = weakActivity.get()?.packageName
            ?: return null

        // The PiP app-op is checked only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }

        // unsafeCheckOpNoThrow exists from API 29, where checkOpNoThrow is deprecated, so the
        // older call is used only below that level.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                packageName
            )
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                packageName
            )
        }
        // Any mode other than MODE_ALLOWED, such as ignored or errored, counts as not permitted.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    private fun hidePip(): Activity? {
        val activity = weakActivity.get()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInPictureInPictureMode == true) {
            // Starting the same activity class with REORDER_TO_FRONT brings the existing instance
            // to the front instead of creating a new one, which expands it out of the PiP window.
            val intent = Intent(activity, activity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            activity.startActivity(intent)
            wasInPip = false
        }
        return activity
    }

    private fun notifyPipNotPermitted() {
        eventManager.notify(
            UmaPlayerEvents.ERROR,
            EventBundle().apply { put(EventBundleExtras.ERROR, PictureInPictureNotPermitted()) }
        )
    }

    /**
     * Pauses when the activity is paused normally rather than into PiP and background playback is
     * off. If the activity reference is cleared, the comparison with false fails and nothing is
     * paused.
     */
    private fun onPauseFragment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            weakActivity.get()?.isInPictureInPictureMode == false &&
            !config.hasBackgroundPlayback
        ) {
            playerController.pause()
        }
    }

    private fun onPipModeChanged(data: EventBundle?) {
        // Only leaving PiP is handled. ON_FULLSCREEN_PRESSED is sent again unless the player was fullscreen when
        // PiP opened.
        if (data?.get(EventBundleExtras.PIP_MODE) == false) {
            wasInPip = false
            componentEventManager.notify(ComponentEvents.SHOW_CONTROLS)
            if (!wasInFullScreen) {
                componentEventManager.notify(ComponentEvents.ON_FULLSCREEN_PRESSED, bundle)
            }
        }
    }

    /**
     * Resumes playback once the activity is back in full view after a PiP session still marked by
     * wasInPip; a cleared activity reference skips this.
     */
    private fun onResumeFragment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            weakActivity.get()?.isInPictureInPictureMode == false &&
            wasInPip
        ) {
            playerController.play()
        }
    }

    private fun onVideoSizeChanged(data: EventBundle?) {
        data ?: return
        val width = data.get(EventBundleExtras.VIDEO_WIDTH) as? Int ?: return
        val height = data.get(EventBundleExtras.VIDEO_HEIGHT) as? Int ?: return
        // A zero height is dropped before the division.
        if (height == 0) return
        val aspectRatio = width.toFloat() / height
        // For example, 1920x1080 gives about 1.78 and is stored as Rational(1920, 1080), while
        // 1080x2880 gives 0.375, which is below the minimum, so the earlier ratio is kept.
        if (aspectRatio in MIN_ASPECT_RATIO..MAX_ASPECT_RATION) {
            videoAspectRatio = Rational(width, height)
        }
    }

    private fun openPip() {
        // Controls are hidden before the window shrinks.
        componentEventManager.notify(ComponentEvents.HIDE_CONTROLS)
        // Captured at entry so onPipModeChanged can tell, on exit, whether ON_FULLSCREEN_PRESSED must be sent.
        wasInFullScreen = isFullScreen
        if (!wasInFullScreen) {
            componentEventManager.notify(ComponentEvents.ON_FULLSCREEN_PRESSED, bundle)
        }
        // PictureInPictureParams and its aspect-ratio setting exist only from API 26; below that
        // the parameterless call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder().apply {
                videoAspectRatio?.let { setAspectRatio(it) }
            }
            weakActivity.get()?.enterPictureInPictureMode(params.build())
        } else {
            @Suppress("DEPRECATION")
            weakActivity.get()?.enterPictureInPictureMode()
        }
        // Set after the request so that a later resume outside PiP restarts playback.
        wasInPip = true
    }

    private fun requestPip() {
        // While ads show, the request is dropped without any error being reported.
        if (playingAds) {
            return
        }
        // True lets the show proceed via PIP_SHOW, false reports PictureInPictureNotPermitted as a
        // player ERROR event, and null sends nothing.
        when (hasPipPermission()) {
            true -> componentEventManager.notify(ComponentEvents.PIP_SHOW)
            false -> notifyPipNotPermitted()
            null -> Unit
        }
    }

    /**
     * Fullscreen and ad events only update flags that later PiP events read; the other subscribed
     * events go to the handlers above, and any other event is ignored.
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.FULLSCREEN_ON -> {
                isFullScreen = true
            }
            UmaPlayerEvents.FULLSCREEN_OFF -> {
                isFullScreen = false
            }
            ComponentEvents.SHOW_ADVERT_SURFACE,
            ComponentEvents.MIDROLL_START_SHOW -> {
                playingAds = true
            }
            ComponentEvents.ON_ADVERT_HIDDEN,
            ComponentEvents.MIDROLL_STOP_SHOW -> {
                playingAds = false
            }
            ComponentEvents.ON_RESUME -> onResumeFragment()
            ComponentEvents.ON_PAUSE -> onPauseFragment()
            ComponentEvents.ON_PIP_MODE_CHANGED -> onPipModeChanged(data)
            ComponentEvents.ON_VIDEO_SIZE_CHANGED -> onVideoSizeChanged(data)
            ComponentEvents.PIP_SHOW_REQ -> requestPip()
            ComponentEvents.PIP_SHOW -> openPip()
            ComponentEvents.PIP_CLOSE -> closePip()
            ComponentEvents.PIP_HIDE -> hidePip()
        }
    }
}
