/*
 * Base view for a right-side selection panel built around a radio group. Subclasses supply the
 * title, margin, current tag and fillPanel. showPanel inflates a layout chosen by screen state,
 * fills the group and checks the matching button, then sizes and places the panel over the video
 * frame before fading it in. Taps, finish and fullscreen changes close it through hide, which
 * detaches the check listener, fades out, clears the children and emits RIGHT_PANEL_CLOSE. A
 * content-loaded event may recolour the check mark from the appearance skin colour.
 */
package tech.galvatix.player.internal.core.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.hideSmooth
import tech.galvatix.player.internal.core.extension.showSmooth
import tech.galvatix.player.internal.feature.scale.ScaleComponent
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * Part of the view which contains panel with tracks, subtitles or quality.
 */
internal abstract class RightPanelComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int,
    private val paintableElements: Int? = null,
    internal val componentEventManager: ComponentEventManager? = null,
) : FrameLayout(context, attrs, defStyleAttr), PlayerHolder, VisualComponent,
    PlayerEventListener, InternalPlayerEventListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Set to true on BUFFERING_FINISHED for subclasses to read; this class never resets it.
     */
    protected var isContentLoaded = false
    override lateinit var playerController: PlayerController
    protected var radioGroup: RadioGroup? = null

    /**
     * Starts as the constructor skin colour; onContentLoaded may replace it with the appearance
     * skin colour.
     */
    protected var checkMarkColor: Int = skinColor

    override val componentEvents: IntArray =
        intArrayOf(ComponentEvents.ON_SINGLE_TAP_SCREEN, ComponentEvents.ON_DOUBLE_TAP_SCREEN)
    override val playerEvents: IntArray =
        intArrayOf(UmaPlayerEvents.CONTENT_LOADED, UmaPlayerEvents.FINISH, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, UmaPlayerEvents.ON_POSITION_CHANGED, UmaPlayerEvents.BUFFERING_FINISHED)

    /**
     * Last stored Y, used as the fallback when no frame can be found or the frame reports an
     * unusable Y.
     */
    private var currentPrevYPosition = 0f

    protected companion object {
        @JvmStatic
        val SUBTITLES_PANEL = 0
        @JvmStatic
        val TRACKS_PANEL = 1
        @JvmStatic
        val QUALITY_PANEL = 2

        /**
         * Lives in the companion, so all panel instances share it; this class only resets it to
         * false.
         */
        private var hasSecondPanel = false
    }

    private fun changePositionForPlayerView() {
        //change coordinates for right panel. Depending on position of the frame.
        val frameLayout = if (ScaleComponent.hasUserScaled) {
            rootView
        } else {
            rootView?.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)
        }
        // With no frame found, the panel keeps the last stored Y.
        y = frameLayout?.y ?: currentPrevYPosition
        layoutParams.apply {
            // One pixel taller than the frame; if there is no frame, the height becomes 1.
            val newHeight = (frameLayout?.height ?: 0) + 1
            height = newHeight
            // Reassigning the params makes the view request a new layout with the new height.
            layoutParams = this
        }
    }

    protected fun hide() {
        // Detached first so no selection change is reported while closing;
        // findAndCheckCurrentPoint reattaches it on the next show.
        radioGroup?.setOnCheckedChangeListener(null)
        hasSecondPanel = false
        // Clearing the children matters because showPanel inflates into this same view each time
        // it opens.
        hideSmooth { removeAllViews() }
        componentEventManager?.notify(ComponentEvents.RIGHT_PANEL_CLOSE)
    }

    abstract val currentTag: Any?

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Both portrait and landscape close the panel, so it is not left sized for the old frame.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE -> hide()
        }
    }

    private fun findAndCheckCurrentPoint() {
        // Only buttons whose tag equals currentTag end up checked, and with no match all are
        // unchecked. The listener is attached after this step, so these programmatic checks are
        // not reported as choices.
        getRadioButtons(radioGroup).forEach { radioButton ->
            radioButton.isChecked = radioButton.tag == currentTag
        }

        radioGroup?.setOnCheckedChangeListener(this)
    }

    /**
     * Called by showPanel after the layout is inflated and radioGroup is set, and before the
     * current choice is checked.
     */
    abstract fun fillPanel()

    @CallSuper
    override fun onDetachedFromWindow() {
        hasSecondPanel = false
        super.onDetachedFromWindow()
    }

    @CallSuper
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> onContentLoaded(data)
            UmaPlayerEvents.BUFFERING_FINISHED -> isContentLoaded = true
            UmaPlayerEvents.FINISH, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF,
            ComponentEvents.ON_SINGLE_TAP_SCREEN, ComponentEvents.ON_DOUBLE_TAP_SCREEN -> hide()
        }
    }

    private fun onContentLoaded(data: EventBundle?) {
        // The colour changes only when MutableElement's contains reports element 4194304 for
        // paintableElements.
        if(with(MutableElement) { paintableElements.contains(4194304) }) {
            (data?.get(EventBundleExtras.APPEARANCE) as? Appearance)?.skinColor?.let {
                checkMarkColor = it.toInt()
            }
        }
    }

    abstract val titleTextId: Int

    abstract val panelMargin: Int

    /**
     * Returns only the direct RadioButton children and skips other views; a null group gives an
     * empty sequence.
     */
    private fun getRadioButtons(radioGroup: RadioGroup?) = (0 until (radioGroup?.childCount ?: 0))
        .asSequence()
        .mapNotNull { radioGroup?.getChildAt(it) as? RadioButton }

    /**
     * An extension on a nullable group, so subclasses can call it on radioGroup without a null
     * check.
     */
    protected fun RadioGroup?.getCheckedRadioButtons() = getRadioButtons(this).filter {
        it.isChecked
    }

    protected fun showPanel(panelID: Int) {
        // isFL is checked before isFP; if neither is set, the default layout is used.
        val layoutID = when {
            ScreenStateResolver.isFL ->  R.layout.uma_right_panel_fullscreen
            ScreenStateResolver.isFP ->  R.layout.uma_right_panel_portrait_fullscreen
            else -> R.layout.uma_right_panel
        }

        View.inflate(context, layoutID, this)

        // The !! throws if the inflated layout has no container with this id.
        val panelContainer = findViewById<ViewGroup>(R.id.right_panel_container)!!
        // The sharp background is used only for the tracks panel and only when captions are
        // non-empty; every other case gets the regular background.
        panelContainer.setBackgroundResource(
            if (panelID == TRACKS_PANEL && playerController.availableCaptions.isNullOrEmpty().not()) {
                R.drawable.uma_right_panel_sharp_background
            } else R.drawable.uma_right_panel_background
        )
        panelContainer.invalidate()

        findViewById<TextView>(R.id.right_panel_title_text_view)!!
            .text = resources.getString(titleTextId)
        radioGroup = findViewById(R.id.uma_radio_group)
        setPadding(0, 0, panelMargin, 0)

        // Order matters: the group is filled, then the current item is checked, then the panel is
        // sized and shown.
        fillPanel()
        findAndCheckCurrentPoint()

        changePositionForPlayerView()
        showSmooth()
    }

    /**
     * Anchored to the end edge at full height and content width.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT, Gravity.END)

    /**
     * Keeps the stored Y when the frame Y is 0, or when it exceeds a positive stored Y; otherwise
     * it takes the frame Y. For example, with 40 stored: frame 0 gives 40, frame 60 gives 40 and
     * frame 20 gives 20. With 0 stored, frame 60 gives 60. The result becomes the new stored Y.
     */
    private fun fixPositionForBackPressed() {
        //get previous view position
        y = rootView?.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)?.y?.let {
            if (it == 0f) {
                currentPrevYPosition
            } else if (it > currentPrevYPosition && currentPrevYPosition > 0f) {
                currentPrevYPosition
            } else it
        } ?: currentPrevYPosition
        currentPrevYPosition = y
    }
}
