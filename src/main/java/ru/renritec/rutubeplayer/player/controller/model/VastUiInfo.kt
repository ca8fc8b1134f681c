package ru.renritec.rutubeplayer.player.controller.model

/** What the ad controls show for a VAST ad, as AdHelper.handleAd reads it from the VAST extensions. */
data class VastUiInfo(
    val hideControls: Boolean,
    val skipAvailable: Boolean,
    val isClickable: Boolean,
    val skipTime: Int,
    val clickCreativeLink: String?,
    val linkText: String?
) {
    val controlsHidden: Boolean get() = hideControls

    val closeAdButtonVisible: Boolean get() = skipAvailable

    /** Seconds before the ad may be skipped. */
    val realSkipTime: Int get() = skipTime

    val canOpenLink: Boolean get() = isClickable && !clickCreativeLink.isNullOrBlank()

    val linkToGo: String? get() = clickCreativeLink
}
