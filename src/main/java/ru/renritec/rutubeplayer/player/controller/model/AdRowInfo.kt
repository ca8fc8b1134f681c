package ru.renritec.rutubeplayer.player.controller.model

import ru.renritec.rutubeapi.network.request.options.RtAdType
import ru.renritec.rutubeplayer.player.controller.helper.AdPreloader

/** A row of ads of one type shown one after another (e.g. the prerolls), and how far it got. */
class AdRowInfo(
    val type: RtAdType,
    val adPreloaders: List<AdPreloader>?
) {
    /** Ads of the row that were tried, and which of them started playing. */
    var triedAdCountInRow: Int = 0
    var startedAdCountInRow: Int = 0

    val nextAdToPlay: AdPreloader? get() = adPreloaders?.getOrNull(triedAdCountInRow)

    val lastTriedAd: AdPreloader? get() = adPreloaders?.getOrNull(triedAdCountInRow - 1)

    fun clearState() {
        triedAdCountInRow = 0
        startedAdCountInRow = 0
    }
}
