/*
 * Shows a video title and subtitle over the player, fading them in and out on player and component
 * events and sizing the text from the current screen state. onEvent sets two flags, one from READY
 * and one from CONTROLS_SHOW, which CONTROLS_HIDE clears, and calls showTitle or hideTitle to
 * animate the alpha of the inflated root. resizeForScreenMode runs at construction, on
 * configuration change and on both fullscreen events, and reads the shared
 * ScreenStateResolver.screenState each time. setTitles only fills the two text views and never
 * changes visibility.
 */
package tech.galvatix.player.pub.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaTitleViewBinding
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState.FULLSCREEN_LANDSCAPE
import tech.galvatix.player.internal.core.component.screenstate.ScreenState.FULLSCREEN_PORTRAIT
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * The title becomes visible only after both event READY and event CONTROLS_SHOW have arrived, in either order.
 * Event CONTROLS_HIDE hides it and resets the state set by CONTROLS_SHOW.
 */
open class TitleComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    /**
     * Inflated into this view on first access, which is the resizeForScreenMode call in init.
     */
    private val binder by uLazy { UmaTitleViewBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Set by READY and never cleared in this class, so a later CONTROLS_SHOW can show the title
     * right away.
     */
    private var isNeedShowTitle = false
    private var isShowingTitle = false
    private var isFullScreen = false

    /**
     * onEvent branches on these ints; the two lists decide which events reach it.
     */
    override val playerEvents = intArrayOf(UmaPlayerEvents.READY, UmaPlayerEvents.CONTROLS_SHOW, UmaPlayerEvents.CONTROLS_HIDE, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, UmaPlayerEvents.VIDEO_CONTAINS_SMOKING_RESTRICTION)
    override val componentEvents = intArrayOf(ComponentEvents.START_TRACKING_TOUCH, ComponentEvents.STOP_TRACKING_TOUCH)

    init {
        // Runs before anything else in init, so the binding exists and the text sizes match the
        // screen state before the first show.
        resizeForScreenMode()

        orientation = VERTICAL
        visibility = INVISIBLE
    }

    private fun hideTitle() {
        // Visibility changes only when the fade ends, and it becomes INVISIBLE rather than GONE,
        // so the layout keeps its space.
        binder.root.animate().alpha(0f).withEndAction {
            binder.root.visibility = INVISIBLE
        }
    }

    private fun resizeForScreenMode() {
        binder.umaVideoTitleText.run {
            // LayoutParams here is LinearLayout.LayoutParams, so the cast needs the title text
            // view's parent to be a LinearLayout.
            val params = layoutParams as LayoutParams
            // Outside fullscreen the base size is used; FULLSCREEN_PORTRAIT picks the portrait
            // size and FULLSCREEN_LANDSCAPE the plain fullscreen size.
            val titleSize = when (ScreenStateResolver.screenState != FULLSCREEN_PORTRAIT && ScreenStateResolver.screenState != FULLSCREEN_LANDSCAPE) {
                true -> resources.getDimension(R.dimen.uma_internal_title_component_title_size)
                false -> when (ScreenStateResolver.screenState == FULLSCREEN_PORTRAIT) {
                    true -> resources.getDimension(R.dimen.uma_internal_title_component_title_size_fullscreen_portrait)
                    false -> resources.getDimension(R.dimen.uma_internal_title_component_title_size_fullscreen)
                }
            }

            // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

            val topMargin = when (ScreenStateResolver.screenState != FULLSCREEN_PORTRAIT && ScreenStateResolver.screenState != FULLSCREEN_LANDSCAPE) {
                true -> resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_top_margin)
                // This test is the reverse of the size test but maps the same way: landscape gets
                // the fullscreen margin and portrait gets the portrait margin.
                false -> when (ScreenStateResolver.screenState != FULLSCREEN_PORTRAIT) {
                    true -> resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_top_margin_fullscreen)
                    false -> resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_top_margin_fullscreen_portrait)
                }
            }

            params.topMargin = topMargin

            // Every branch reads the same resource, so the start margin is identical in all screen
            // states.
            val leftMargin = when (ScreenStateResolver.screenState != FULLSCREEN_PORTRAIT && ScreenStateResolver.screenState != FULLSCREEN_LANDSCAPE) {
                true -> resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_start_margin)
                false -> when (ScreenStateResolver.screenState != FULLSCREEN_PORTRAIT) {
                    true -> resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_start_margin)
                    false -> resources.getDimensionPixelSize(R.dimen.uma_internal_title_component_title_start_margin)
                }
            }

            params.marginStart = leftMargin
            // The end margin copies the start margin, so the text is inset equally on both sides.
            params.marginEnd = leftMargin
            // Assigning the params back requests a layout, which is what makes the new margins
            // take effect.
            layoutParams = params
        }
        binder.umaVideoSubtitleText.run {
            val subtitleSize = when (ScreenStateResolver.screenState  != FULLSCREEN_PORTRAIT && ScreenStateResolver.screenState != FULLSCREEN_LANDSCAPE) {
                true -> resources.getDimension(R.dimen.uma_internal_title_component_subtitle_size)
                false -> when (ScreenStateResolver.screenState == FULLSCREEN_PORTRAIT) {
                    true -> resources.getDimension(R.dimen.uma_internal_title_component_subtitle_size_fullscreen_portrait)
                    false -> resources.getDimension(R.dimen.uma_internal_title_component_subtitle_size_fullscreen)
                }
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize)
        }
    }

    private fun showTitle() {
        // VISIBLE is set before the fade-in starts so the alpha animation can be seen.
        binder.root.visibility = VISIBLE
        binder.root.animate().alpha(1f)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation can change the screen state, so sizes and margins are chosen again.
        resizeForScreenMode()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.READY -> {
                isNeedShowTitle = true
                if (isShowingTitle) {
                    showTitle()
                }
            }
            UmaPlayerEvents.CONTROLS_SHOW -> {
                isShowingTitle = true

                // Event CONTROLS_SHOW is remembered but shows nothing until event READY has arrived.
                if (!isNeedShowTitle) return
                showTitle()
            }
            UmaPlayerEvents.CONTROLS_HIDE -> {
                // Clearing this flag stops a later event READY from bringing the title back.
                isShowingTitle = false
                hideTitle()
            }
            UmaPlayerEvents.FULLSCREEN_ON -> {
                isFullScreen = true
                // Sizing reads ScreenStateResolver.screenState, not isFullScreen, so the result
                // depends on that state already being updated when this event arrives.
                resizeForScreenMode()
            }
            UmaPlayerEvents.FULLSCREEN_OFF -> {
                isFullScreen = false
                resizeForScreenMode()
            }
            // These two branches change visibility directly and leave both flags untouched. Event
            // STOP_TRACKING_TOUCH shows the title even before event READY.
            ComponentEvents.START_TRACKING_TOUCH -> hideTitle()
            ComponentEvents.STOP_TRACKING_TOUCH -> showTitle()
        }
    }

    /**
     * Every instance reports this fixed id, whatever id it was given elsewhere.
     */
    override fun getId(): Int = R.id.uma_title_root

    /**
     * The component fills its parent frame; where the text sits inside it comes from the margins
     * set in resizeForScreenMode.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)


    /**
     * A null subtitle only leaves that text view empty; the view itself stays in the layout.
     */
    open fun setTitles(title: String, subtitle: String?) {
        binder.umaVideoTitleText.text = title
        binder.umaVideoSubtitleText.text = subtitle
    }
}
