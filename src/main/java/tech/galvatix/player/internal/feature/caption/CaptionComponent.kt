/*
 * Runs the right-side panel that lists the player's available captions and applies the one the
 * user picks. A subtitle-button event opens the panel when captions exist, and a menu-hidden event
 * hides it. A caption-load-error event adds a title to errorCaptions, and every later fillPanel
 * marks those entries as branded. Picking a radio button maps the button's tag back to a caption,
 * stores that caption in preferences and on the player controller, hides the panel, then notifies
 * the event manager.
 */
package tech.galvatix.player.internal.feature.caption

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RadioGroup
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.RightPanelComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.core.widget.UmaRadioButton
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

@Suppress("TooManyFunctions")
internal class CaptionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int = Color.WHITE,
    paintableElements: Int? = null,
    val playerPreferences: PlayerPreferences? = null,
    componentEventManager: ComponentEventManager? = null,
) : RightPanelComponent(
    context, attrs, defStyleAttr,
    skinColor, paintableElements, componentEventManager,
) {
    /**
     * Filled from event CAPTION_LOAD_ERROR and kept for the life of the component, so failed captions stay
     * marked on every later fillPanel.
     */
    private val errorCaptions by lazy { mutableListOf<Caption>() }

    override val titleTextId: Int
        get() = R.string.uma_subtitle_panel_title

    /**
     * This is null when the controller has no current captions.
     */
    override val currentTag: String?
        get() = playerController.currentCaptions?.title

    /**
     * Adds to the parent's event list the three events handled in onEvent below.
     */
    override val componentEvents: IntArray = super.componentEvents + ComponentEvents.SUBTITLE_BUTTON_PRESSED + ComponentEvents.CAPTION_LOAD_ERROR + ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION

    private fun addCaptionToErroneous(captionTitle: String) {
        errorCaptions += Caption(captionTitle)
    }

    /**
     * A null tag never matches, because every Caption title is a non-null String. The disable
     * button carries a null tag, so picking it yields null.
     */
    private fun getCaptionByTag(captions: List<Caption>, tag: String?) = captions.firstOrNull { it.title == tag }

    /**
     * The disable entry is always added first, with a null tag, and is never branded. Each caption
     * button uses its title as both label and tag.
     */
    override fun fillPanel() {
        radioGroup?.addView(
            UmaRadioButton(
                context,
                context.getString(R.string.uma_captions_disable),
                null,
                false,
                checkMarkColor,
            ),
        )

        for (caption in playerController.availableCaptions) {
            // Caption is a data class, so a caption counts as failed when its title equals one
            // reported through event CAPTION_LOAD_ERROR.
            val isBranded = errorCaptions.contains(caption)
            radioGroup?.addView(
                UmaRadioButton(
                    context,
                    caption.title,
                    caption.title,
                    isBranded,
                    checkMarkColor,
                ),
            )
        }
    }

    override val panelMargin: Int
        get() {
            // The margin is 0 when availableTracks is null or empty; otherwise it is a width
            // chosen by screen state.
            return if (playerController.availableTracks.isNullOrEmpty()) {
                0
            } else {
                // Portrait is checked first. If none of the three states match, the margin falls
                // back to 0.
                val margin = when {
                    ScreenStateResolver.isPortrait -> R.dimen.uma_right_panel_width
                    ScreenStateResolver.isFP -> R.dimen.uma_right_panel_width_fullscreen_portrait_mode
                    ScreenStateResolver.isFL -> R.dimen.uma_right_panel_width_fullscreen_mode
                    else -> null
                }
                margin?.let { context.getDimen(it) } ?: 0
            }
        }

    override fun onEvent(eventType: Int, bundle: EventBundle?) {
        super.onEvent(eventType, bundle)
        when (eventType) {
            ComponentEvents.SUBTITLE_BUTTON_PRESSED -> {
                val availableCaptions = playerController.availableCaptions
                // The panel stays closed when the caption list is null or empty.
                if (!availableCaptions.isNullOrEmpty()) {
                    showPanel(SUBTITLES_PANEL)
                }
            }
            ComponentEvents.CAPTION_LOAD_ERROR -> {
                // Key CAPTIONS carries the failed caption title, as put by CaptionErrorLoadListenerImpl.
                // A missing or non-string value is ignored.
                val errorCaptionTitle = bundle?.get(EventBundleExtras.CAPTIONS) as? String
                errorCaptionTitle?.let { addCaptionToErroneous(it) }
            }
            ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION -> {
                hide()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Takes the tag of the first checked button and finds the caption with that title. Getting
        // no checked button, the disable button or an unknown title all give null.
        val caption = group.getCheckedRadioButtons()
            .map { it.tag as? String }
            .map { getCaptionByTag(playerController.availableCaptions, it) }
            .firstOrNull()
        // Preferences and controller get the same value, so picking the disable entry sets both to
        // null.
        playerPreferences?.activeCaption = caption
        playerController.currentCaptions = caption
        hide()
        // This component also listens for MENU_HIDDEN_DUE_TO_ITEM_SELECTION, so it reacts to its own close event by calling
        // hide again.
        componentEventManager?.notify(ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION)
    }
}
