/*
 * Converts a domain AdPod into its UI form by mapping each ad in the sequence and in the buffet
 * through getUiAdvert, using the same video width and timeout. Ads whose conversion yields null
 * are dropped, so the UI lists can be shorter than the source. The skipAll flag is copied
 * unchanged.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import tech.galvatix.player.internal.feature.ads.core.domain.model.Ad
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdPod

/**
 * Мета-объект Sequential Creative
 * Содержит список InLine, которые могут быть вставлены последовательно друг за другом и список обычных InLine
 */
internal data class UiAdPod(
    val sequence: UiAdSequence,
    val buffet: List<UiAdvert>
) {

    companion object {
        fun fromAdPod(adPod: AdPod, widthVideo: Int, timeout: Double): UiAdPod {
            return UiAdPod(
                sequence = UiAdSequence(
                    ads = adPod.sequence.ads.mapNotNull { ad ->
                        ad.toUiAdvert(
                            widthVideo = widthVideo,
                            timeout = timeout
                        )
                    },
                    skipAll = adPod.sequence.skipAll
                ),
                buffet = adPod.buffet.mapNotNull { ad ->
                    ad.toUiAdvert(
                        widthVideo = widthVideo,
                        timeout = timeout
                    )
                }
            )
        }

        /**
         * Passes the ad's own advertStat to getUiAdvert together with the width and timeout. A
         * null result is removed by the mapNotNull callers in fromAdPod.
         */
        private fun Ad.toUiAdvert(
            widthVideo: Int,
            timeout: Double
        ): UiAdvert? {
            val advert = getUiAdvert(advertStat, widthVideo, timeout)

            return advert
        }
    }
}
