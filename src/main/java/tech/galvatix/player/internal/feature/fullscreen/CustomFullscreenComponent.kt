/*
 * Lets a host handle fullscreen requests itself. Each ON_FULLSCREEN_PRESSED flips a local flag and
 * passes it, with an orientation read from the event, to the host function. The host later calls
 * back with whether fullscreen actually opened, and that result is forwarded to the event manager.
 * The local flag is flipped before the host answers and is not changed by the callback.
 */
package tech.galvatix.player.internal.feature.fullscreen

import android.content.pm.ActivityInfo
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

internal class CustomFullscreenComponent(
    private val fullscreenRequireFun: (isFullscreen: Boolean, orientation: Int, (isFullscreenOpen: Boolean) -> Unit) -> Unit,
    private val eventManager: EventManager
): InternalPlayerEventListener {

    /**
     * Starts false, so the first press asks the host to open fullscreen.
     */
    private var isFullscreen = false
    override val componentEvents = intArrayOf(
        ComponentEvents.ON_FULLSCREEN_PRESSED
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        if (event == ComponentEvents.ON_FULLSCREEN_PRESSED) {
            isFullscreen = !isFullscreen
            // A missing or non-Int value under key FULLSCREEN_INITIATOR falls back to an unspecified orientation.
            val orientation = data?.get(EventBundleExtras.FULLSCREEN_INITIATOR) as? Int ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // The callback may run whenever the host chooses; fullscreenCompletion depends only on
            // the value it receives.
            fullscreenRequireFun(isFullscreen, orientation) { isFullscreenOpen ->
                fullscreenCompletion(isFullscreenOpen)
            }
        }
    }

    /**
     * Runs only when the host invokes the completion callback, and notifies one of two event codes
     * chosen by the host's reported result.
     */
    private fun fullscreenCompletion(isFullscreenOpen: Boolean) {
        // notify fullscreen open or close
        eventManager.notify(
            if (isFullscreenOpen) 27
            else 28
        )
    }


}
