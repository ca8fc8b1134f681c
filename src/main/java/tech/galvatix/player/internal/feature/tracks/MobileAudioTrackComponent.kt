/*
 * Shows a right-side panel listing the player's available audio tracks as radio buttons, with each
 * button tagged by its track title. When a button is checked, its tag is mapped back to a track
 * through getTrackByTag and set as current, and then the panel hides and broadcasts the
 * selection-hide event. A subscribed SUBTITLE_BUTTON_PRESSED opens the tracks panel only when
 * tracks exist. currentTag gives the current track's title, or otherwise the title of the
 * available track with the lowest id.
 */
package tech.galvatix.player.internal.feature.tracks

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RadioGroup
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.RightPanelComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.widget.UmaRadioButton
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.pub.statistic.EventBundle

internal class MobileAudioTrackComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int = Color.WHITE,
    paintableElements: Int? = null,
    componentEventManager: ComponentEventManager? = null
) : RightPanelComponent(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    skinColor = skinColor,
    paintableElements = paintableElements,
    componentEventManager = componentEventManager
) {
    override val titleTextId = R.string.uma_audio_track_title
    override val panelMargin = 0
    /**
     * Adding these two events to the parent's list is what routes them into onEvent below.
     */
    override val componentEvents = super.componentEvents.plus(ComponentEvents.SUBTITLE_BUTTON_PRESSED).plus(ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION)
    override val playerEvents = super.playerEvents.plus(4)


    override fun fillPanel() {
        // If availableTracks is null, no buttons are added and the panel stays empty.
        playerController.availableTracks?.forEach {
            radioGroup?.addView(
                UmaRadioButton(
                    context = context,
                    typeTag = it.title,
                    name = it.title,
                    skinColor = checkMarkColor
                )
            )
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Buttons whose tag is not a String are dropped, and only the first remaining track is
        // used. If nothing is checked, currentTrack becomes null.
        playerController.currentTrack = radioGroup.getCheckedRadioButtons()
            .mapNotNull { radioButton ->
                radioButton.tag as? String
            }.map { title ->
                playerController.getTrackByTag(title)
            }.firstOrNull() // для мультиселекта нужно дорабатывать
        // The panel hides itself before broadcasting, so other subscribers react after it is
        // already closed.
        hide()
        // After a choice the panel hides and event MENU_HIDDEN_DUE_TO_ITEM_SELECTION is broadcast.
        componentEventManager?.notify(ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION)
    }

    override fun onEvent(id: Int, data: EventBundle?) {
        super.onEvent(id, data)
        when (id) {
            ComponentEvents.SUBTITLE_BUTTON_PRESSED -> {
                // If the track list is null or empty, the event is ignored and no panel is shown.
                playerController.availableTracks?.takeIf { it.isNotEmpty() }?.apply {
                    showPanel(RightPanelComponent.TRACKS_PANEL)
                }
            }
            ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION -> hide()
        }
    }

    /**
     * For example, with no current track and available ids 3 and 1, this gives the title of track
     * 1; if both are null, it gives null.
     */
    override val currentTag: String? get() = playerController.currentTrack?.title
        ?: playerController.availableTracks?.minByOrNull { it.id }?.title
}
