/*
 * Shows a right-hand panel of radio buttons for choosing video quality and applies the choice to
 * the player controller. Button labels come from a string array chosen by nameVariant, which is
 * parsed into a map keyed by quality type. For live streams, each read of qualityList rewrites
 * that map's labels and offers only two entries: the first available quality and the lowest-type
 * quality that passes fixedQualityPredicate. fillPanel builds one button per InternalQuality,
 * tagged with its type. onCheckedChanged turns the checked tag back into a Quality, sets it on the
 * controller, hides the panel and sends MENU_HIDDEN_DUE_TO_ITEM_SELECTION.
 */
package tech.galvatix.player.internal.feature.quality

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.annotation.ArrayRes
import androidx.core.text.HtmlCompat
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.RightPanelComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.widget.UmaRadioButton
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.quality.data.fixedQualityPredicate
import tech.galvatix.player.internal.feature.quality.data.getQualityByType
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.statistic.EventBundle

@Suppress("MagicNumber")
internal class QualityComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int = Color.WHITE,
    paintableElements: Int? = null,
    componentEventManager: ComponentEventManager? = null,
    private val nameVariant: Int = 0
) : RightPanelComponent(context, attrs, defStyleAttr, skinColor, paintableElements, componentEventManager) {
    override val panelMargin: Int = 0

    /**
     * Appends QUALITY_BUTTON_PRESSED to the parent's event codes; that is the event onEvent reacts
     * to.
     */
    override val componentEvents: IntArray = super.componentEvents + ComponentEvents.QUALITY_BUTTON_PRESSED

    override val titleTextId: Int = R.string.uma_quality_panel_title

    /**
     * Built once at construction. In a live stream, the live branch of qualityList overwrites
     * every non-zero key's value in place, and nothing in this class restores the original labels
     * afterwards.
     */
    private val qualityNameMap: SparseArray<CharSequence> = when (nameVariant) {
        1 -> parseStringArray(R.array.quality_rus) //ru
        2 -> parseStringArray(R.array.quality_eng) //eng
        else -> parseStringArray(R.array.quality_num) //num
    }

    private val qualityList: List<Quality>?
        get() {
            // Live streams list the first available quality plus the result of getMinQuality, or
            // null when no quality is available; otherwise the controller's list is returned
            // unchanged.
            val res = if (playerController.isLive) {
                updateQualityNameMapForLive()
                val currentBestQuality = playerController.availableQualities.firstOrNull()

                if (currentBestQuality != null) {
                    mutableListOf(currentBestQuality).apply {
                        getMinQuality()?.let(::add)
                    }
                } else {
                    null
                }
            } else {
                playerController
                    .availableQualities
            }
            return res
        }

    private fun getMinQuality(): Quality? {
        val params = playerController.availableQualities
        val predicate = fixedQualityPredicate
        return params.filter(predicate)
            .map { it.type }
            .fold(Int.MAX_VALUE) { min, type -> if (type < min) type else min }
            .let { qualityType ->
                playerController.availableQualities.find { it.type == qualityType }
            }
    }

    private fun parseStringArray(@ArrayRes stringArrayResourceId: Int): SparseArray<CharSequence> {
        val stringResourceArray = resources.getStringArray(stringArrayResourceId)
        val qualityNames = SparseArray<CharSequence>(stringResourceArray.size)

        // Each entry has the form "<quality type>|<html name>"
        for (item in stringResourceArray) {
            // An entry without '|' gives -1 here, which makes the substring below throw; a
            // non-numeric prefix makes toInt throw.
            val separatorIndex = item.indexOf('|')
            val key = item.substring(0, separatorIndex).toInt()
            val value = HtmlCompat.fromHtml(item.substring(separatorIndex + 1), HtmlCompat.FROM_HTML_MODE_COMPACT)

            qualityNames.put(key, value)
        }
        return qualityNames
    }

    private fun updateQualityNameMapForLive() {
        val streamTypeStringEnd = when (nameVariant) {
            // Variant 2 gets the English label; every other variant, including the numeric
            // default, gets the Russian one.
            2 -> R.string.data_saver_eng
            else -> R.string.data_saver_rus
        }

        val streamTypeString = HtmlCompat.fromHtml(resources.getString(streamTypeStringEnd), HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Only values of existing keys are replaced, so the map's size and the indices used by
        // keyAt stay valid throughout the loop; key 0 keeps its original label.
        for (i in 0 until qualityNameMap.size()) {
            val key = qualityNameMap.keyAt(i)
            val value = qualityNameMap.valueAt(i)
            if (key != 0) {
                qualityNameMap.put(key, streamTypeString)
            }
        }
    }

    override fun fillPanel() {
        // Qualities that are not InternalQuality get no button. A null title falls back to the
        // label mapped from the type, and the type becomes the tag that onCheckedChanged reads
        // back.
        qualityList
            ?.filterIsInstance<InternalQuality>()
            ?.forEach { quality ->
                radioGroup?.addView(
                    UmaRadioButton(
                        context = context,
                        name = quality.title ?: qualityNameMap[quality.type],
                        typeTag = quality.type,
                        skinColor = checkMarkColor
                    )
                )
            }
    }

    /**
     * Null when the controller has no current quality.
     */
    override val currentTag: Int?
        get() = playerController.currentQuality?.type

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.END
        )

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val allQualities = playerController.availableQualities
        // Uses the first checked button with an Int tag and looks up its quality by type among all
        // available qualities; if no button is checked, currentQuality is set to null.
        val quality = group.getCheckedRadioButtons()
            .mapNotNull { it.tag as? Int }
            .map { allQualities.getQualityByType(it) }
            .firstOrNull()

        playerController.currentQuality = quality

        hide()
        componentEventManager?.notify(ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION)
    }

    override fun onEvent(componentEvent: Int, data: EventBundle?) {
        super.onEvent(componentEvent, data)
        // Event QUALITY_BUTTON_PRESSED opens the panel only after content has loaded.
        if (componentEvent == ComponentEvents.QUALITY_BUTTON_PRESSED && isContentLoaded) {
            showPanel(RightPanelComponent.QUALITY_PANEL)
        }
    }
}
