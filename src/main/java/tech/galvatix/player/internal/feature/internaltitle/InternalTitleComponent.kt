/*
 * Shows a video title and a season/episode subtitle over the player and fades them in and out as
 * player and component events arrive. The constructor values are applied once in init. After that,
 * onEvent keeps two flags so the title appears only when the player is ready and the controls are
 * shown, hides while touch tracking runs or the controls hide, and shows again when tracking
 * stops. Text sizes and margins are recomputed from ScreenStateResolver and the fullscreen flag at
 * creation, on each fullscreen event and on every configuration change.
 */
package tech.galvatix.player.internal.feature.internaltitle

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaTitleViewBinding
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * JvmOverloads adds constructors that default attrs and defStyleAttr, but title, season and
 * episode have no defaults and follow them, so callers pass those three by name.
 */
@Suppress("MagicNumber") // event codes
internal class InternalTitleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val title: String?,
    private val season: Int?,
    private val episode: Int?
) : LinearLayout(context, attrs, defStyleAttr),
    VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    /**
     * Component event codes handled in onEvent: START_TRACKING_TOUCH hides the title and
     * STOP_TRACKING_TOUCH shows it.
     */
    override val componentEvents = intArrayOf(
        ComponentEvents.START_TRACKING_TOUCH,
        ComponentEvents.STOP_TRACKING_TOUCH
    )
    /**
     * Player event codes handled in onEvent; codes outside these two arrays fall through its when
     * without effect.
     */
    override val playerEvents = intArrayOf(
        UmaPlayerEvents.READY,
        UmaPlayerEvents.CONTROLS_SHOW,
        UmaPlayerEvents.CONTROLS_HIDE,
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF
    )
    /**
     * Each read builds a new params object: full parent width, height wrapped to the title and
     * subtitle.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * The binding inflates into this view on first access, which happens during init at the latest
     * because resizeForScreenMode always reads it.
     */
    private val binder: UmaTitleViewBinding by uLazy {
        UmaTitleViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /** Whether the player is in fullscreen mode */
    private var isFullScreen = false

    /** State for animating of title */
    private var isNeedShowTitle = false

    /** State for animating of title */
    private var isShowingTitle = false

    /**
     * Starting INVISIBLE hides the title while keeping its layout space until showTitle runs.
     */
    init {
        orientation = VERTICAL
        visibility = INVISIBLE

        setTitle(title)
        setSubTitleSeasonEpisode(season, episode)
        // Applies sizes for the screen state at creation, before any fullscreen event has set
        // isFullScreen, so the bottom margin starts with the non-fullscreen value.
        resizeForScreenMode()
    }

    /**
     * The title becomes visible only after both READY and CONTROLS_SHOW have arrived, in either order. Event CONTROLS_HIDE
     * clears only the CONTROLS_SHOW flag, so a later CONTROLS_SHOW shows the title again.
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.READY -> {
                isNeedShowTitle = true
                if (isShowingTitle) showTitle()
            }

            UmaPlayerEvents.CONTROLS_SHOW -> {
                isShowingTitle = true
                if (isNeedShowTitle) showTitle()
            }

            UmaPlayerEvents.FULLSCREEN_ON -> {
                isFullScreen = true
                resizeForScreenMode()
            }

            UmaPlayerEvents.FULLSCREEN_OFF -> {
                isFullScreen = false
                resizeForScreenMode()
            }

            // Only fades the title and leaves both flags untouched.
            ComponentEvents.START_TRACKING_TOUCH -> {
                hideTitle()
            }

            // isNeedShowTitle stays true, so the next CONTROLS_SHOW alone brings the title back.
            UmaPlayerEvents.CONTROLS_HIDE -> {
                isShowingTitle = false
                hideTitle()
            }

            // Unlike READY and CONTROLS_SHOW, this shows the title without checking either flag.
            ComponentEvents.STOP_TRACKING_TOUCH -> {
                showTitle()
            }
        }
    }

    /**
     * A configuration change such as rotation can change ScreenStateResolver.screenState, so sizes
     * and margins are read again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeForScreenMode()
    }

    /**
     * A null title leaves the text view with whatever text its layout gives it.
     */
    private fun setTitle(title: String?) {
        title?.let {
            binder.umaVideoTitleText.text = it
        }
    }

    /**
     * Cases: season 2 and episode 5 use the season-episode string; season 2 with a null episode
     * uses the season string; a null season with episode 3 uses the episode string. A season of 0
     * or less, season 2 with episode 0, or both null leave the subtitle untouched.
     */
    private fun setSubTitleSeasonEpisode(season: Int?, episode: Int?) {
        when {
            season != null && season > 0 && episode != null && episode > 0 -> {
                binder.umaVideoSubtitleText.text =
                    context.getString(R.string.uma_internal_title_season_episode, season, episode)
            }

            season != null && season > 0 && episode == null -> {
                binder.umaVideoSubtitleText.text =
                    context.getString(R.string.uma_internal_title_season, season)
            }

            season == null && episode != null && episode > 0 -> {
                binder.umaVideoSubtitleText.text =
                    context.getString(R.string.uma_internal_title_episode, episode)
            }

            else -> {
            }
        }
    }

    /**
     * Visibility must be VISIBLE before the fade-in starts, or the alpha animation would run on a
     * view that is not drawn.
     */
    private fun showTitle() = with(binder.root) {
        visibility = VISIBLE
        animate().alpha(1F)
    }

    /**
     * INVISIBLE is set only in the end action, so the fade-out stays visible until alpha reaches
     * 0.
     */
    private fun hideTitle() = with(binder.root) {
        animate().alpha(0F).withEndAction {
            visibility = INVISIBLE
        }
    }

    /**
     * getDimension and getDimensionPixelSize already return pixels, so sizes use COMPLEX_UNIT_PX;
     * an SP unit would scale them a second time.
     */
    private fun resizeForScreenMode() {
        with(binder.umaVideoTitleText) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                when (ScreenStateResolver.screenState) {
                    ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_internal_title_component_title_size_fullscreen
                    ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_internal_title_component_title_size_fullscreen_portrait
                    else -> R.dimen.uma_internal_title_component_title_size
                }
            ))
            // LayoutParams here is LinearLayout's nested class, and the cast throws
            // ClassCastException if the title view has a different kind of params. Assigning the
            // params back requests a new layout.
            layoutParams = (this.layoutParams as LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(
                    when (ScreenStateResolver.screenState) {
                        ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_internal_title_component_title_top_margin_fullscreen
                        ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_internal_title_component_title_top_margin_fullscreen_portrait
                        else -> R.dimen.uma_internal_title_component_title_top_margin
                    }
                )
                // The bottom margin follows the isFullScreen flag set by events FULLSCREEN_ON/FULLSCREEN_OFF, while the
                // sizes and top margin follow ScreenStateResolver.
                bottomMargin = resources.getDimensionPixelSize(
                    if (isFullScreen) R.dimen.uma_internal_title_component_title_bottom_margin_fullscreen
                    else R.dimen.uma_internal_title_component_title_bottom_margin
                )
                // Start and end margins both read the start-margin dimension, so the horizontal
                // insets match.
                marginStart = resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_start_margin)
                marginEnd = resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_start_margin)
            }
        }
        // The subtitle only gets its text size resized; its margins come from the layout.
        with(binder.umaVideoSubtitleText) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                when (ScreenStateResolver.screenState) {
                    ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_internal_title_component_subtitle_size_fullscreen
                    ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_internal_title_component_subtitle_size_fullscreen_portrait
                    else -> R.dimen.uma_internal_title_component_subtitle_size
                }
            ))
        }
    }
}
