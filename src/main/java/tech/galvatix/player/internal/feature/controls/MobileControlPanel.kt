/*
 * Builds the player's control panel and swaps it whenever new content arrives. Each feature toggle
 * comes from hiddenElements when that is present and from its own config flag otherwise. The panel
 * is handed to registerFun and unregisterFun, so this view only keeps the state a new panel needs:
 * a pending button-ids bundle, the fullscreen flag and a skin color. The order of events matters:
 * an ids bundle that arrives before CONTENT_LOADED is held and then passed to the next panel that
 * is built.
 */
package tech.galvatix.player.internal.feature.controls

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * Zero-size view that owns at most one BaseControlPanel, rebuilt on each event CONTENT_LOADED carrying Content:
 * live content gets ControlPanelHls, anything else gets ControlPanelVod.
 */
internal class MobileControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    config: UmaConfig,
    private val componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val isPipComponentExist: Boolean,
    private val registerFun: (Component) -> Unit,
    private val unregisterFun: (Component) -> Unit,
    private val playerPreferences: PlayerPreferences,
    private val hasAdvert: Boolean,
    private val playWhenReady: Boolean?,
) : View(context, attrs, defStyleAttr), PlayerHolder, VisualComponent, PlayerEventListener,
    InternalPlayerEventListener {

    override lateinit var playerController: PlayerController

    /**
     * Same single id as the component branch of onEvent.
     */
    override val componentEvents: IntArray = intArrayOf(ComponentEvents.VIDEO_SWITCH_BUTTON_IDS_FETCHED)
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF
    )
    /**
     * Stays null until a CONTENT_LOADED event carries Content.
     */
    private var panel: BaseControlPanel? = null
    /**
     * Held until the next panel is built, and then cleared.
     */
    private var idsBundle: EventBundle? = null

    /**
     * Only read when a panel is constructed, so a change here does not reach a panel that already
     * exists.
     */
    var isFullscreen = false

    private val hiddenElements = config.hiddenElements
    private val hasBackgroundPlayback = config.hasBackgroundPlayback
    private val hideTime = config.controlPanelHideTime
    private val hasFullscreen = config.hasFullscreen
    /**
     * If hiddenElements is non-null, MutableElement decides the value; the config flag is used
     * only when hiddenElements is null. The same rule applies to the overlay, quality, subtitle
     * and pip flags below.
     */
    private val hasQuickSeek = hiddenElements?.let {
        with(MutableElement) { it.hasQuickSeek() }
    } ?: config.hasQuickSeek
    private val hasControlPanelOverlay = hiddenElements?.let {
        with(MutableElement) { it.hasControlsOverlay() }
    } ?: config.hasControlPanelOverlay
    private val elementOrder = config.elementOrder
    private val paintableElements = config.paintableElements
    private var isQualityButtonEnabled = hiddenElements?.let {
        with(MutableElement) { it.hasQualityButton() }
    } ?: config.hasQualityButton
    private var isSubtitleButtonEnabled = hiddenElements?.let {
        with(MutableElement) { it.hasSubtitleButton() }
    } ?: config.enableCaption
    /**
     * The panel shows a pip button only when this flag and isPipComponentExist are both true.
     */
    private var isPipButtonEnabled = hiddenElements?.let {
        with(MutableElement) { it.hasPipButton() }
    } ?: config.hasPipButton

    private var endScreen = config.endScreen

    /**
     * A color from config always wins; the Appearance color from event CONTENT_LOADED is used only when this is
     * null.
     */
    private var color: Int? = config.skinColor

    /**
     * Drops the old panel before building the new one, so at most one panel is registered at any
     * time.
     */
    private fun attachControlPanel(isLive: Boolean) {
        unregisterPanel()
        // The live panel gets neither hasQuickSeek, playerPreferences nor hasAdvert; only the VOD
        // panel receives them.
        val panel: BaseControlPanel = if (isLive) {
            ControlPanelHls(
                context = context,
                hasPipButton = isPipButtonEnabled && isPipComponentExist,
                paintableElements = paintableElements,
                hideTime = hideTime,
                endScreen = endScreen,
                elementOrder = elementOrder,
                hiddenElements = hiddenElements,
                hasQualityButton = isQualityButtonEnabled,
                hasSubtitleButton = isSubtitleButtonEnabled,
                isFullscreenEnabled = hasFullscreen,
                isFullscreen = isFullscreen,
                hasBackgroundPlayback = hasBackgroundPlayback,
                hasControlPanelOverlay = hasControlPanelOverlay,
                componentEventManager = componentEventManager,
                eventManager = eventManager,
                playWhenReady = playWhenReady
            )
        } else {
            ControlPanelVod(
                context = context,
                hasPipButton = isPipButtonEnabled && isPipComponentExist,
                paintableElements = paintableElements,
                hideTime = hideTime,
                endScreen = endScreen,
                elementOrder = elementOrder,
                hiddenElements = hiddenElements,
                hasQualityButton = isQualityButtonEnabled,
                hasSubtitleButton = isSubtitleButtonEnabled,
                isFullscreenEnabled = hasFullscreen,
                isFullscreen = isFullscreen,
                hasQuickSeek = hasQuickSeek,
                hasBackgroundPlayback = hasBackgroundPlayback,
                hasControlPanelOverlay = hasControlPanelOverlay,
                componentEventManager = componentEventManager,
                eventManager = eventManager,
                playerPreferences = playerPreferences,
                hasAdvert = hasAdvert,
                playWhenReady = playWhenReady
            )
        }
        // With no color from config or Appearance, no tint is applied.
        color?.let { panel.tint(it) }
        // Copies this holder's current visibility onto the new panel.
        panel.visibility = visibility
        registerFun(panel)

        // передаём бандл, полученный до создания панели
        panel.onEvent(ComponentEvents.VIDEO_SWITCH_BUTTON_IDS_FETCHED, idsBundle)
        // Cleared after handing over, so a stored bundle reaches one panel only; it may be null if
        // VIDEO_SWITCH_BUTTON_IDS_FETCHED never came.
        idsBundle = null

        // The field is set last, so the next unregisterPanel call removes this panel.
        this.panel = panel
    }

    /**
     * Does nothing except clear the field when there is no panel.
     */
    private fun unregisterPanel() {
        panel?.let(unregisterFun)
        panel = null
    }

    /**
     * A configuration change such as rotation refreshes the fullscreen flag, just as the
     * fullscreen events do.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onFullscreenModeChanged()
    }

    /**
     * with(data) makes the nullable bundle the receiver, so the branches below read it as this.
     */
    override fun onEvent(event: Int, data: EventBundle?): Unit = with(data) {
        when (event) {
            ComponentEvents.VIDEO_SWITCH_BUTTON_IDS_FETCHED -> {
                // A newer bundle replaces an older one if no panel was built in between.
                idsBundle = this
            }

            UmaPlayerEvents.CONTENT_LOADED -> {
                // Example: the config color is null and Appearance has skinColor 5, so color
                // becomes 5. Because color is now non-null, any later Appearance is ignored.
                color = color ?: (this?.get(EventBundleExtras.APPEARANCE) as? Appearance)?.skinColor

                val content = this?.get(EventBundleExtras.CONTENT) as? Content
                // Without Content, no panel is rebuilt and the current one stays, although the
                // color above may already have changed.
                content?.let { attachControlPanel(it.isLive) }
            }

            UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF -> {
                onFullscreenModeChanged()
            }
        }
    }

    private fun onFullscreenModeChanged() {
        // Takes the value from ScreenStateResolver rather than from the event, so FULLSCREEN_ON
        // and FULLSCREEN_OFF run the same code.
        isFullscreen = ScreenStateResolver.isFL
    }

    /**
     * A zero by zero size keeps this holder from taking any layout space.
     */
    override val frameLayoutParams get() = FrameLayout.LayoutParams(0, 0)
}
