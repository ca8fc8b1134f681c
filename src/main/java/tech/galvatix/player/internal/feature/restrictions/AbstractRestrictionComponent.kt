/*
 * A FrameLayout overlay that shows a restriction view after playback starts and fades it out once
 * a configured time has elapsed, driven entirely by player and component events. onEvent updates
 * the state flags. On CONTENT_LOADED it asks the subclass to parse the bundle through
 * parseRestrictionData. On PLAY it starts the countdown through showWithHiding, and the subclass
 * show() builds the view whenever shouldShowRestriction holds. Two main-looper Handlers run the
 * countdown: one advances displayTimer every second, and the other fades the view once the
 * remaining time has passed. Adverts and content loading stop both handlers, but only
 * CONTENT_LOADING resets the elapsed time.
 */
package tech.galvatix.player.internal.feature.restrictions

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Base class for restriction functionality.
 */
internal abstract class AbstractRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener,
    InternalPlayerEventListener {

    override val playerEvents = intArrayOf(UmaPlayerEvents.CONTENT_LOADING, UmaPlayerEvents.CONTENT_LOADED, UmaPlayerEvents.PLAY, UmaPlayerEvents.FINISH, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF)

    override val componentEvents = intArrayOf(ComponentEvents.SHOW_ADVERT_SURFACE, ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.SHOW_ADVERT, ComponentEvents.ON_ADVERT_HIDDEN, ComponentEvents.ON_DESTROY_VIEW, ComponentEvents.ON_TRACK_CHANGED, ComponentEvents.MIDROLL_STOP_SHOW, ComponentEvents.ON_PIP_MODE_CHANGED)

    protected abstract val layout: Int

    protected var hasRestriction = false
    protected var restrictionShowTime = 0L
    /**
     * Milliseconds already shown, advanced in whole seconds by startTimer. It is subtracted from
     * restrictionShowTime, also in milliseconds, to get the remaining hide delay.
     */
    protected var displayTimer = 0L
    private var isTimerStarted = false
    private var isVideoPlaying = false
    private val hideHandler = Handler(context.mainLooper)
    private val timerHandler = Handler(context.mainLooper)
    protected var isRestrictionShown = false
    protected var isTimeEnded = false
    protected var isPipMode = false
    protected var isFullscreenMode = false
    private var advertFromConfigEnabled = true
    protected var restrictionText = ""
    /**
     * Starts as true, so nothing is shown until an advert ends or CONTENT_LOADED finds a config
     * without adverts.
     */
    protected var isAdvertPlay = true

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeLayoutForCurrentMode()
    }

    /**
     * Reads the restriction parameters from [data].
     */
    protected abstract fun parseRestrictionData(data: EventBundle?)

    private fun changeLayoutForCurrentMode() {
        // Calls show() again so the subclass re-inflates the layout for the new mode.
        // isVideoPlaying keeps anything from appearing before the first PLAY.
        if (shouldShowRestriction && isVideoPlaying) show()
    }

    protected abstract fun show()

    private val shouldShowRestriction: Boolean
        get() = hasRestriction && !isTimeEnded && !isPipMode && !isAdvertPlay

    /**
     * The end action sets isTimeEnded, which keeps shouldShowRestriction false until event CONTENT_LOADING or FINISH
     * resets it.
     */
    private fun hideWithAnimation() {
        isTimerStarted = false
        animate()?.apply {
            alpha(0f)
            withEndAction {
                visibility = GONE
                isTimeEnded = true
            }
        }
    }

    private fun showWithHiding() {
        // Starts only when a display time is set, no countdown is running and time remains. The
        // hide delay is computed before startTimer's first increment. For example,
        // restrictionShowTime 5000 with displayTimer 3000 after an advert pause gives a 2000 ms
        // hide delay.
        if (restrictionShowTime > 0 && !isTimerStarted && (restrictionShowTime - displayTimer) > 0) {
            isTimerStarted = true
            startHideTimer()
            startTimer()
            // The timers run even when shouldShowRestriction is false, for example in PiP, so the
            // display time is used up while nothing is visible.
            if (shouldShowRestriction) show()
        }
    }

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun startHideTimer() {
        hideHandler.postDelayed(
            this::hideWithAnimation,
            restrictionShowTime - displayTimer
        )
    }

    private fun stopHideTimer() {
        // Passing null clears everything queued on this handler. Hiding and ticking use separate
        // handlers, so each can be cleared without touching the other.
        hideHandler.removeCallbacksAndMessages(null)
    }

    private fun startTimer() {
        // Adds the second before it elapses and reschedules only while below the limit. A 5000 ms
        // time ticks to 1000, 2000, 3000, 4000 and 5000, then stops.
        displayTimer += 1000L
        if (displayTimer < restrictionShowTime) {
            timerHandler.postDelayed({ startTimer() }, 1000L)
        }
    }

    private fun stopTimer() {
        timerHandler.removeCallbacksAndMessages(null)
    }

    private fun stopAllTimers() {
        isTimerStarted = false
        stopHideTimer()
        stopTimer()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADING -> {
                isTimeEnded = false
                isVideoPlaying = false
                visibility = GONE
                // Event CONTENT_LOADING also zeroes displayTimer, so the next show gets the full display time
                // again.
                stopAllTimers()
                displayTimer = 0
            }

            UmaPlayerEvents.CONTENT_LOADED -> {
                // Reparses only when the bundle flags the data as updated, and clears the old
                // views first.
                if (data?.get(INDEX_DATA_IS_UPDATED) as? Boolean == true) {
                    removeAllViews()
                    parseRestrictionData(data)
                    // A missing or non-config value counts as no advert. In that case isAdvertPlay
                    // is cleared, so the restriction can show without waiting for an advert to
                    // end.
                    advertFromConfigEnabled = (data?.get(INDEX_CONFIG) as? BaseUmaConfig)?.hasAdvert == true
                    if (!advertFromConfigEnabled) isAdvertPlay = false
                }
            }

            UmaPlayerEvents.FINISH -> {
                isTimeEnded = false
                isVideoPlaying = false
                visibility = GONE
                // Event FINISH keeps displayTimer. Views are dropped only when no display time is set.
                if (restrictionShowTime == 0L) {
                    removeAllViews()
                }
            }

            UmaPlayerEvents.PLAY -> {
                isVideoPlaying = true
                showWithHiding()
            }

            ComponentEvents.ON_DESTROY_VIEW -> {
                (rootView as? ViewGroup)?.removeView(this)
            }
            ComponentEvents.ON_PIP_MODE_CHANGED -> {
                // A missing or non-Boolean extra leaves PiP mode off.
                isPipMode = data?.get(EventBundleExtras.PIP_MODE) as? Boolean ?: false == true
            }
            UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF -> changeLayoutForCurrentMode()
            ComponentEvents.SHOW_ADVERT_SURFACE, ComponentEvents.SHOW_ADVERT -> {
                isAdvertPlay = true
                // Pauses the countdown but keeps displayTimer, so the next event PLAY resumes with
                // only the remaining time.
                stopAllTimers()
            }
            // Ending an advert only clears the flag. Nothing is shown until the next PLAY,
            // configuration change or fullscreen toggle.
            ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.ON_ADVERT_HIDDEN, ComponentEvents.MIDROLL_STOP_SHOW -> isAdvertPlay = false
        }
    }

    private companion object {
        private const val INDEX_CONFIG = 0
        private const val INDEX_DATA_IS_UPDATED = 33
    }
}
