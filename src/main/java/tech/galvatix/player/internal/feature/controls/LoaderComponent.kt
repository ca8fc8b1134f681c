package tech.galvatix.player.internal.feature.controls

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.TimedComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.extension.color
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * A loader component.
 *
 * It shows/hides a white indeterminate [ProgressBar] in response to player and component events.
 *
 * @param context Parent's context to create the view.
 */
internal class LoaderComponent(context: Context) :
    ProgressBar(context), VisualComponent, InternalPlayerEventListener, PlayerEventListener, TimedComponent {

    /** List of player events that must be listened to. */
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.BUFFERING,
        UmaPlayerEvents.BUFFERING_FINISHED,
        UmaPlayerEvents.CONTENT_LOADING,
        UmaPlayerEvents.ERROR,
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF
    )

    /** List of component events that must be listened to. */
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.ON_AUDIO_TRACK_CHANGED
    )

    init {
        isIndeterminate = true

        // Tints the spinner white. This is skipped if there is no indeterminate drawable.
        indeterminateDrawable?.color(Color.WHITE)
    }

    /** Value indicating if player is in full screen mode or not. */
    private var isFullScreenMode: Boolean = false

    /**
     * Centered in the parent frame, with a fixed size from dimension resources.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() = FrameLayout.LayoutParams(
        resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height),
        resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width),
        Gravity.CENTER
    )

    /**
     * Events CONTENT_LOADING, BUFFERING and ON_AUDIO_TRACK_CHANGED show the loader, while BUFFERING_FINISHED and ERROR hide it. Events FULLSCREEN_ON and FULLSCREEN_OFF only track
     * fullscreen and leave visibility as it is. Any other event is ignored.
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADING, UmaPlayerEvents.BUFFERING -> {
                visibility = View.VISIBLE
            }
            UmaPlayerEvents.BUFFERING_FINISHED,
            UmaPlayerEvents.ERROR -> {
                visibility = View.GONE
            }
            // Fullscreen enter
            UmaPlayerEvents.FULLSCREEN_ON -> {
                isFullScreenMode = true
            }
            // Fullscreen exit
            UmaPlayerEvents.FULLSCREEN_OFF -> {
                isFullScreenMode = false
            }
            // Show loader request
            ComponentEvents.ON_AUDIO_TRACK_CHANGED -> {
                visibility = View.VISIBLE
            }
        }
    }
}
