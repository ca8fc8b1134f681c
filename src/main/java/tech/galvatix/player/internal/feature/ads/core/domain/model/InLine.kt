/*
 * A parsed inline ad that builds what the player needs from its first creative and its extensions.
 * getAdvertStat gathers click tracking, impressions, creative tracking and skip/click extension
 * events. toUiAdvert combines a stat supplied by the caller with the chosen media file and with
 * settings taken from extensions, such as link text, skip time and clickability. Every extension
 * lookup takes the first entry of a type, so later duplicates are ignored.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType.Companion.ADD_CLICK
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType.Companion.IS_CLICKABLE
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType.Companion.LINK_TXT
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType.Companion.SKIP_AD
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType.Companion.SKIP_TIME
import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiExtensionEvent

internal class InLine(
    val adSystem: AdSystem,
    val adTitle: String,
    val errors: List<String>?,
    var impression: List<String>,
    val creatives: List<Creative>,
    val extensions: List<Extension>?
) {
    /**
     * Emits at most one event for each type, SKIP_AD first and then ADD_CLICK, and leaves out a
     * type that has no extension.
     */
    private fun getExtensionEvents(): List<UiExtensionEvent> = listOf(SKIP_AD, ADD_CLICK)
        .mapNotNull { name -> getFirstExtensionByType(name)?.let { data -> UiExtensionEvent(name, data) } }

    private fun getFirstExtensionByType(type: @ExtensionsType String): String? {
        return extensions?.firstOrNull { it.type == type }?.data
    }

    // Пробует разобрать строку по нескольким форматам времени, первый удачный результат в миллисекундах
    private fun String.toLongTimeOrNull(): Long? = sequenceOf("HH:mm:ss", "mm:ss", "ss")
        .map { SimpleDateFormat(it, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
        .mapNotNull { format -> Utils.tryOrNull { format.parse(this)?.time } }
        .firstOrNull()

    fun getAdvertStat(): AdvertStat {
        val creative = this.creatives.firstOrNull()
        // This is null, not empty, when the first creative, its video click or its click-tracking
        // list is missing.
        val clickTracking = creative?.linear?.videoClick?.clickTracking?.map { it.url }
        val creativeTracking = creative?.getUiTrackingEvents()
        val extensionEvents = getExtensionEvents()

        return AdvertStat(clickTracking, impression, creativeTracking, extensionEvents)
    }

    fun toUiAdvert(advertStat: AdvertStat, widthVideo: Int, timeout: Double): UiAdvert? {
        val creative = creatives.firstOrNull()
        val linkTxt = getFirstExtensionByType(LINK_TXT)
        // Null when the extension is absent or matches none of the time formats; "01:30" fails
        // "HH:mm:ss" and then parses under "mm:ss" as 90000 ms.
        val skipTime = getFirstExtensionByType(SKIP_TIME)?.toLongTimeOrNull()
        // The ad is clickable unless the extension holds some other value: missing, "true" or "1"
        // give true, while "TRUE" or "0" give false.
        val isClickable = getFirstExtensionByType(IS_CLICKABLE).let { isClickable ->
            isClickable == "true" || isClickable == "1" || isClickable == null
        }
        val skipOffset = creative?.linear?.skipOffset?.time

        // Returns null when there is no creative or the creative has no MP4 file. A missing
        // click-through becomes an empty advertiser link, and the stat is passed through as given,
        // not rebuilt.
        return creative?.linear?.videoClick?.clickThrough?.url.orEmpty().let { clickThrough ->
            creative?.getUiMediaFile(widthVideo, timeout)?.run {
                UiAdvert(
                    internalInLine = this@InLine,
                    uiMediaFile = this,
                    skipOffsetMs = skipOffset,
                    skipTimeMs = skipTime,
                    linkText = linkTxt.orEmpty(),
                    advertiserLink = clickThrough,
                    isClickable = isClickable,
                    advertStat = advertStat,
                )
            }
        }
    }
}
