/*
 * A vertical container at the top of the player whose padding switches between the regular and the
 * fullscreen dimension. It starts with the regular padding. It recomputes the padding on
 * configuration changes and on player events 29, 30 and 31, treating any state ScreenStateResolver
 * does not report as portrait as fullscreen.
 */
package tech.galvatix.player.internal.core.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class TopContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener {

    override val playerEvents: IntArray =
        intArrayOf(29, 30, 31, 10)

    /**
     * Only these codes trigger a padding update in onEvent.
     */
    private val screenChangeEvents =
        intArrayOf(29, 30, 31)

    init {
        orientation = VERTICAL
        setPaddingForMode(isFullscreen = false)
    }

    private fun onFullscreenModeChanged() {
        // Fullscreen here means any state that is not portrait, so landscape also counts.
        setPaddingForMode(isFullscreen = !ScreenStateResolver.isPortrait)
    }

    private fun setPaddingForMode(isFullscreen: Boolean) {
        resources.getDimensionPixelSize(if (isFullscreen) {
            R.dimen.uma_top_container_horizontal_padding_fullscreen_mode
        } else {
            R.dimen.uma_top_container_horizontal_padding
        }).apply {
            // The same pixel value is applied on all four sides.
            setPadding(this, this, this, this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onFullscreenModeChanged()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            in screenChangeEvents -> onFullscreenModeChanged()
        }
    }

    /**
     * Spans the full parent width and wraps its height.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
}
