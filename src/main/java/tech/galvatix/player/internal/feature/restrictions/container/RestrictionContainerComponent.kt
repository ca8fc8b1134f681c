/*
 * Shows a horizontal strip of restriction views with thin divider views between them, sized and
 * placed for the current screen state. The strip stays hidden until PLAY, which shows it, applies
 * the mode's height, margins and x offset, attaches layout listeners that hide a divider beside a
 * collapsed child, and registers a draw listener that inserts dividers. Advert surface events
 * detach and re-attach that draw listener and clear its insertion flag. Fullscreen events and
 * configuration changes re-read the screen state and resize, and PiP changes toggle visibility.
 */
package tech.galvatix.player.internal.feature.restrictions.container

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Represents container for restrictions.
 *
 *@property playerEvents player events that this component is subscribed to
 *@property componentEvents component events that this component is subscribed to
 *
 * @param context view context
 * @param attrs view attributes
 * @param defStyleAttr default style attribute
 */
internal class RestrictionContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    /**
     * Only this divider instance is compared against later; the other dividers are created fresh
     * at insertion and not tracked. It is initialized before isFullScreenMode, whose backing field
     * still holds false here, so this divider takes the non-fullscreen vertical margin.
     */
    private val delimiterView = createDelimiterView()
    private var delimitersIsAdded: Boolean = false

    /**
     * Runs on every draw pass while registered, but changes children only when more than one child
     * is visible and each visible child already has a nonzero width.
     */
    private val onDrawListener: ViewTreeObserver.OnDrawListener = ViewTreeObserver.OnDrawListener {
        val visibleRestrictions = children.toList().filter { it.visibility == VISIBLE }
        val delimiterIsVisible = (children.toList().filter { it == delimiterView }.isNotEmpty())
        if (visibleRestrictions.size > 1 && visibleRestrictions.none { it.width == 0 }) {
            // Dividers go at odd indexes, each insertion shifting later children by one. With
            // children A, B, C the range is 1..2: index 1 inserts at 1 giving A, D, B, C, then
            // index 2 inserts at 3 giving A, D, B, D, C. The range end is fixed from the child
            // count before insertion.
            if (delimiterIsVisible.not()) {
                // The flag stops a second insertion on later draws; event SHOW_ADVERT_SURFACE resets it.
                if (delimitersIsAdded.not()) {
                    (1..children.toList().size - 1).forEach { index ->
                        addView(if (index == 1) delimiterView else createDelimiterView(), index * 2 - 1)
                    }
                    delimitersIsAdded = true
                }
            } else {
                // Only the tracked divider is shown again; the layout listeners may have hidden
                // it.
                children.filter { it == delimiterView }.forEach { it.visibility = VISIBLE }
            }
            // Gives the first child's age text equal start and end margins; the non-null assertion
            // throws if that child lacks uma_age_text, and the cast needs
            // FrameLayout.LayoutParams.
            children.firstOrNull()?.let { view: View ->
                val age = view.findViewById<TextView>(R.id.uma_age_text)!!
                val lp = age.layoutParams as FrameLayout.LayoutParams
                lp.marginStart = view.resources
                    .getDimensionPixelSize(R.dimen.uma_restriction_container_age_margin)
                lp.marginEnd = view.resources
                    .getDimensionPixelSize(R.dimen.uma_restriction_container_age_margin)
                age.layoutParams = lp
            }
        }
    }
    /**
     * PLAY reveals and lays out the strip; both fullscreen events lead to a resize.
     */
    override val playerEvents = intArrayOf(UmaPlayerEvents.PLAY, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF)

    override val componentEvents = intArrayOf(ComponentEvents.ON_DESTROY_VIEW, ComponentEvents.ON_PIP_MODE_CHANGED, ComponentEvents.SHOW_ADVERT_SURFACE, ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.ON_ADVERT_HIDDEN)

    /**
     * Assigned only in onFullscreenModeChanged; it selects the container height and the margins of
     * dividers created afterwards.
     */
    private var isFullScreenMode: Boolean = false

    /**
     * Stays hidden until event PLAY arrives.
     */
    init {
        orientation = HORIZONTAL
        visibility = GONE
        setBackgroundResource(R.drawable.uma_restriction_background)
    }

    /**
     * Each call adds one more global layout listener per VisualComponent child. A listener hides
     * the tracked divider when it sits directly before or after a child that is gone or
     * zero-width: with A, D, B and B gone, B's previous child is D, so D is hidden.
     */
    private fun addDelimiterVisibilityListener() {
        children.toList()
            .filter { it is VisualComponent }
            .forEach { view ->
                view.viewTreeObserver.addOnGlobalLayoutListener {
                    // Hide the delimiters next to a restriction that is gone or has no width
                    if (view.visibility == GONE || view.width == 0) {
                        val index = indexOfChild(view)
                        val children = children.toList()
                        val previous = children.getOrNull(index - 1)
                        val next = children.getOrNull(index + 1)
                        if (next != null && next == delimiterView) {
                            delimiterView.visibility = GONE
                        }
                        if (previous != null && previous == delimiterView) {
                            delimiterView.visibility = GONE
                        }
                    }
                }
            }
    }

    /**
     * The flag is refreshed first because resizeForMode and frameLayoutParams pick the height from
     * isFullScreenMode.
     */
    private fun onFullscreenModeChanged() {
        isFullScreenMode = ScreenStateResolver.isFL
        resizeForMode()
    }

    /**
     * Applies top margin, child gravity, x offset and height for the current mode, then zeroes
     * every child's age text margins; the draw listener restores the first child's margins once
     * two or more restrictions are shown.
     */
    private fun resizeForMode() {
        setMarginForMode()
        setChildOnCenter()
        setPositionOnTimeLine()
        val params = layoutParams
        params.height = resources.getDimensionPixelOffset(
            if (isFullScreenMode) {
                R.dimen.uma_restriction_container_height_fullscreen
            } else {
                R.dimen.uma_restriction_container_height
            }
        )
        layoutParams = params
        this@RestrictionContainerComponent.children.forEach { child ->
            val tv = child.findViewById<TextView>(R.id.uma_age_text)
            // Children without an age text, or whose params carry no margins, are skipped.
            val layoutParams = tv?.layoutParams as? ViewGroup.MarginLayoutParams ?: return@forEach
            layoutParams.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * The cast relies on each child carrying LinearLayout.LayoutParams.
     */
    private fun setChildOnCenter() {
        children.forEach { view ->
            (view.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
        }
    }

    /**
     * Chooses among three top margins: fullscreen landscape, fullscreen portrait, or the default
     * for any other state.
     */
    private fun setMarginForMode() {
        val topMargin = resources.getDimensionPixelSize(
            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_LANDSCAPE ->
                    R.dimen.uma_restriction_container_top_margin_fullscreen
                ScreenState.FULLSCREEN_PORTRAIT ->
                    R.dimen.uma_restriction_container_top_margin_fullscreen_portrait
                else -> R.dimen.uma_restriction_container_top_margin
            }
        )
        val params = layoutParams as LinearLayout.LayoutParams
        params.topMargin = topMargin
        layoutParams = params
    }

    /**
     * Uses the same three-way choice for the horizontal inset. Because x is derived from the left
     * edge, setting it after each layout keeps the absolute offset at margin when layout moves
     * that edge; every call adds another listener holding its own margin value.
     */
    private fun setPositionOnTimeLine() {
        val margin = resources.getDimensionPixelSize(
            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_LANDSCAPE ->
                    R.dimen.uma_restriction_container_horizontal_margin_fullscreen
                ScreenState.FULLSCREEN_PORTRAIT ->
                    R.dimen.uma_restriction_container_horizontal_margin_fullscreen_portrait
                else -> R.dimen.uma_restriction_container_horizontal_margin
            }
        )
        viewTreeObserver.addOnGlobalLayoutListener {
            x = margin.toFloat()
        }
    }

    /**
     * Width wraps the children; height follows isFullScreenMode at the moment this property is
     * read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelOffset(
                if (isFullScreenMode) {
                    R.dimen.uma_restriction_container_height_fullscreen
                } else {
                    R.dimen.uma_restriction_container_height
                }
            )
        )
    }

    /**
     * A configuration change can alter the screen state, so the mode and all sizes are recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onFullscreenModeChanged()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Each PLAY shows the strip, reapplies sizing and registers the divider listeners
            // again.
            UmaPlayerEvents.PLAY -> {
                visibility = VISIBLE
                resizeForMode()
                addDelimiterVisibilityListener()
                addDelimiters()
            }
            UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF -> onFullscreenModeChanged()
            // A missing bundle, or a value at key PIP_MODE that is not a Boolean, counts as not in PiP,
            // so the container is shown.
            ComponentEvents.ON_PIP_MODE_CHANGED -> onPipModeChanged(data?.get(EventBundleExtras.PIP_MODE) as? Boolean == true)
            // Re-registering lets dividers be inserted again once the restrictions are measured
            // after the advert.
            ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.ON_ADVERT_HIDDEN -> viewTreeObserver.addOnDrawListener(onDrawListener)
            ComponentEvents.SHOW_ADVERT_SURFACE -> {
                // Cleared so the next HIDE_ADVERT_SURFACE or ON_ADVERT_HIDDEN can insert delimiters again.
                delimitersIsAdded = false
                viewTreeObserver.removeOnDrawListener(onDrawListener)
            }
        }
    }

    /**
     * Insertion itself waits for the conditions checked in onDrawListener.
     */
    private fun addDelimiters() {
        viewTreeObserver.addOnDrawListener(onDrawListener)
    }

    /**
     * Only visibility changes here; sizes and dividers stay as they were.
     */
    private fun onPipModeChanged(isPipMode: Boolean) {
        visibility = if (isPipMode) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Width comes from the divider width dimension and height wraps content; one margin value is
     * used for top and bottom, fullscreen or not according to isFullScreenMode when the divider is
     * created.
     */
    private fun createDelimiterView(): View {
        return View(context).apply {
            val topMargin = if (isFullScreenMode) {
                resources.getDimensionPixelSize(R.dimen.uma_restriction_container_delimiter_vertical_margin_fullscreen)
            } else {
                resources.getDimensionPixelSize(R.dimen.uma_restriction_container_delimiter_vertical_margin)
            }
            val lParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.uma_restriction_container_delimiter_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = topMargin
                this.topMargin = topMargin
            }

            layoutParams = lParams

            this.visibility = VISIBLE
            setBackgroundResource(R.color.uma_restriction_container_delimiter_background)
        }
    }
}
