package ru.renritec.rutubeplayer.model.ads

import ru.renritec.rutubeapi.network.request.options.RtAdType

/**
 * An ad slot of a video from the options' advert list: the VAST URL template, the slot type and its
 * position among slots of that type, the schedule (start, count, delay in seconds) and timeouts.
 */
data class RtAd(
    val urlTemplate: String,
    val type: RtAdType,
    val position: Int,
    val start: Float,
    val count: Int,
    val delay: Float,
    val onlyFire: Boolean,
    val xmltimeout: Float,
    val adtimeout: Float,
    val originalAdType: String?
) {
    /** How many times the slot may be shown: a midroll as often as its count, the others once. */
    val maxAdShowCount: Int
        get() = if (type == RtAdType.MIDROLL && count > 0) count else 1

    fun isPreRollMidRollAdType(): Boolean = type == RtAdType.PREROLL || type == RtAdType.MIDROLL
}
