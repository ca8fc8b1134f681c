package ru.renritec.rutubeplayer.player.controller.model

import ru.renritec.rutubeapi.network.request.base.createUniqueId
import ru.renritec.rutubeapi.network.vast.model.VastRoot
import ru.renritec.rutubeplayer.model.ads.RtAd

/** An ad of a row as it is about to be shown (or was given up): its VAST chain and what its controls show. */
class AdPlayingInfo(
    val isSuccess: Boolean,
    val ad: RtAd,
    val adWaitTime: Int = 0,
    val vastUiInfo: VastUiInfo? = null,
    val vasts: List<VastRoot>? = null,
    val uuidOriginalPixel: Long? = null,
    val mediaFile: String? = null,
    val bitRate: Int? = null
) {
    val adToShow: RtAd get() = ad

    val uiInfo: VastUiInfo? get() = vastUiInfo

    val uniqueId: Long = uuidOriginalPixel ?: createUniqueId()

    /** Whether the row may go on to its next ad after this one. */
    var allowedNextRequest: Boolean = isSuccess
        private set

    fun setAllowedNextRequest() {
        allowedNextRequest = true
    }
}
