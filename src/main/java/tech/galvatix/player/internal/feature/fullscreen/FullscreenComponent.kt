/*
 * Shows the player surface in fullscreen by moving componentSurface into a FullscreenFragment
 * added over android.R.id.content, and on close puts it back into the parent it had at
 * construction. Fullscreen state is read from the fragment manager, not from a stored flag. Along
 * the way it records whether the content is DRM from CONTENT_LOADED and whether the video is
 * vertical from ON_VIDEO_SIZE_CHANGED. It also measures how long DRM video takes to resize after
 * opening and stores the result in preferences. When that flag is set, closing or injecting a
 * visual component re-seeks to the current time.
 */
package tech.galvatix.player.internal.feature.fullscreen

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * Handles requests for showing or hiding fullscreen.
 */
internal class FullscreenComponent(
    private val componentSurface: View,
    private val eventManager: EventManager,
    private val fullscreenFragmentManager: FragmentManager?,
    private val playerPreferences: PlayerPreferences,
): PlayerEventListener, InternalPlayerEventListener, FullscreenFragmentListener, PlayerHolder {

    override lateinit var playerController: PlayerController

    private var isFullscreen = false
    private var isDrmContent = false
    private var isVerticalVideo = false
    private var fullscreenOpenTime = 0L
    /**
     * Captured once, before any move, and used as the surface's home on close. If the surface had
     * no parent then, the re-add is skipped.
     */
    private val containerParentView: ViewGroup? = componentSurface.parent as? ViewGroup
    /**
     * Set when popping the back stack fails, so the close can be retried on the next ON_RESUME.
     */
    private var shouldCloseFullscreen = false

    override val playerEvents = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED
    )

    override val componentEvents = intArrayOf(
        ComponentEvents.ON_FULLSCREEN_PRESSED,
        ComponentEvents.ON_VIDEO_SIZE_CHANGED,
        ComponentEvents.ON_DESTROY_VIEW,
        ComponentEvents.ON_RESUME
    )

    private fun onContentLoaded(data: EventBundle?) {
        // A null bundle or a non-DRM payload resets the flag to false.
        isDrmContent = data?.get(EventBundleExtras.CONTENT) is DrmContent
    }

    private fun onFullscreenPressed(data: EventBundle?) {
        val requestedFullscreen = data?.get(EventBundleExtras.SHOULD_FULLSCREEN) as? Boolean
        // Key SHOULD_FULLSCREEN is optional. A null value toggles, true only opens and false only closes. A
        // request that matches the current state does nothing.
        if (isFullscreen() && (requestedFullscreen == null || requestedFullscreen == false)) closeFullscreen()
        else if (!isFullscreen() && (requestedFullscreen == null || requestedFullscreen == true)) openFullscreen(data)
    }

    override fun onFragmentClosed() {
        // A view can have only one parent, so the surface is detached from the fullscreen
        // container before it is re-added to its original parent.
        val currentContainer = componentSurface.parent as? ViewGroup
        currentContainer?.removeView(componentSurface)
        containerParentView?.addView(componentSurface)
        val fragment = getFullscreenFragment()
        // The back stack is popped only while the fragment is visible.
        if (fragment != null && fragment.isVisible) {
            try {
                fullscreenFragmentManager?.popBackStack()
            } catch (e: Exception) {
                Utils.printError(e)
                // If popping fails, closing is retried on the next ON_RESUME event.
                shouldCloseFullscreen = true
            }
        }
        // The surface is restored before the re-seek and the publication of the portrait state.
        updatePlayerPosition()
        ScreenStateResolver.screenState = ScreenState.PORTRAIT
        eventManager.notify(ScreenStateResolver.asEvent())
    }

    /**
     * A null fragment manager always yields false, so a press then tries to open, which does
     * nothing.
     */
    internal fun isFullscreen(): Boolean = getFullscreenFragment() != null

    private fun closeFullscreen() {
        onFragmentClosed()
    }

    private fun getFullscreenFragment() =
        fullscreenFragmentManager?.fragments?.filterIsInstance<FullscreenFragment>()?.firstOrNull()

    private fun openFullscreen(data: EventBundle?) {
        // Start time for the resize delay measured in updateFullscreenShowDelay.
        fullscreenOpenTime = System.currentTimeMillis()
        // SHOULD_ROTATE defaults to true when it is missing or not a Boolean.
        val autoRotate = data?.get(EventBundleExtras.SHOULD_ROTATE) as? Boolean ?: true
        try {
            fullscreenFragmentManager?.let {
                // Rotation is requested only for non-vertical video. Example: a 1080x1920 video
                // passes false even when autoRotate is true.
                val fullscreenFragment = FullscreenFragment(!isVerticalVideo && autoRotate, componentSurface, this)
                it.beginTransaction().run {
                    add(android.R.id.content, fullscreenFragment)
                    addToBackStack(null)
                    commit()
                }
                // FULLSCREEN_ON is sent only after a commit, so a null manager or an exception
                // sends nothing.
                eventManager.notify(UmaPlayerEvents.FULLSCREEN_ON)
            }
        } catch (e: Exception) {
            Utils.printError(e, "Error opening Fullscreen")
        }
    }

    private fun setVideoOrientation(data: EventBundle?) {
        val videoWidth = data?.get(EventBundleExtras.VIDEO_WIDTH) as? Int ?: 0
        val videoHeight = data?.get(EventBundleExtras.VIDEO_HEIGHT) as? Int
        // Missing dimensions count as 0. Example: 720x1280 is vertical, while a square or
        // landscape video is not.
        isVerticalVideo = (videoHeight ?: 0) > videoWidth
    }

    private fun updatePlayerPosition() {
        if (isDrmContent && playerPreferences.hasBigFullscreenDelay) {
            // Seeking to the current position is done only for DRM content with the stored delay
            // flag.
            playerController.seek(playerController.time)
        }
    }

    private fun updateFullscreenShowDelay() {
        val delayTime = System.currentTimeMillis() - fullscreenOpenTime
        // Measures the time from opening to event ON_VIDEO_SIZE_CHANGED, only for DRM content, only below 100 s
        // and only while fullscreen. The result persists in preferences. Example: 1500 ms sets the
        // flag and 400 ms clears it.
        if (isDrmContent && delayTime < DRM_MAX_DELAY_INTERVAL && isFullscreen()) {
            playerPreferences.hasBigFullscreenDelay = delayTime > DRM_FULLSCREEN_DELAY_TOLERANCE_INTERVAL
        }
    }

    /** @see InternalPlayerEventListener.onEvent */
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.ON_FULLSCREEN_PRESSED -> onFullscreenPressed(data)
            ComponentEvents.ON_DESTROY_VIEW -> closeFullscreen()
            UmaPlayerEvents.CONTENT_LOADED -> onContentLoaded(data)
            ComponentEvents.ON_VIDEO_SIZE_CHANGED -> {
                // The delay is measured before the orientation is updated. The new orientation
                // affects only the next opening.
                updateFullscreenShowDelay()
                setVideoOrientation(data)
            }
            // Retries a close that failed earlier, and clears the flag first so that it runs once.
            ComponentEvents.ON_RESUME -> if (shouldCloseFullscreen) {
                shouldCloseFullscreen = false
                closeFullscreen()
            }
        }
    }

    /**
     * FULLSCREEN_OFF is sent here and not in onFragmentClosed, so this depends on the fragment
     * calling it.
     */
    override fun notifyFragmentClosed() {
        eventManager.notify(UmaPlayerEvents.FULLSCREEN_OFF)
    }

    companion object {
        /**
         * Values are in milliseconds. Delays of 100000 or more are ignored, and those above 1000
         * set hasBigFullscreenDelay.
         */
        const val DRM_MAX_DELAY_INTERVAL = 100_000L
        const val DRM_FULLSCREEN_DELAY_TOLERANCE_INTERVAL = 1000L
    }

    override fun onChangeOrientation(screenState: ScreenState) {
        // The state is stored in the shared ScreenStateResolver before it is published as an
        // event.
        ScreenStateResolver.screenState = screenState
        eventManager.notify(ScreenStateResolver.asEvent())
    }

    override fun onVisualComponentInjected() {
        // Applies the same DRM delay re-seek when a visual component is injected.
        updatePlayerPosition()
    }

}
