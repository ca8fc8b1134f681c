/*
 * Turns an Advert request into a UI ad pod on the IO dispatcher. It first obtains the VAST through
 * vastInteractor, then asks creativeInteractor for a creative link fitting the stored video size;
 * only if one exists is the pod built from the merged VAST ads. On a VAST failure the error URLs,
 * if any, go to errorInteractor before the error is returned. setVideoSize should come before
 * fetchAdvert, since the creative choice and the pod both read the stored size.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdPod
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoCreative
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.pub.component.advert.Advert

/**
 * Implemented [AdvertInteractor]
 */
internal class AdvertInteractorImpl(
    private val vastInteractor: VastInteractor,
    private val creativeInteractor: CreativeInteractor,
    private val errorInteractor: VastErrorInteractor
) : AdvertInteractor {

    private var videoWidth = 0
    private var videoHeight = 0

    override fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    override suspend fun fetchAdvert(advert: Advert): AdvertResult = withContext(Dispatchers.IO) {
        val advertVast = vastInteractor.getVast(advert)
        return@withContext when (advertVast) {
            is VastResult.Success -> {
                val creativeLink = creativeInteractor.getAdvertCreativeUrl(
                    advertVast.vast,
                    videoWidth,
                    videoHeight
                )
                // The link itself is not used further; it only decides whether a pod is built or
                // NoCreative is returned.
                if (creativeLink == null) {
                    AdvertResult.Error(NoCreative)
                } else {
                    // Falls back to ADVERT_AD_TIMEOUT (3.0) when the advert sets no timeout.
                    val adTimeout = advert.adTimeout ?: ADVERT_AD_TIMEOUT
                    AdvertResult.Success(extractAdPod(advertVast.vast, adTimeout))
                }
            }
            is VastResult.Error -> {
                advertVast.urls?.let {
                    errorInteractor.setUrls(advertVast.urls)
                }
                AdvertResult.Error(advertVast.error)
            }
        }
    }

    private fun extractAdPod(vast: Vast, adTimeout: Double) = UiAdPod
        .fromAdPod(
            adPod = AdPod.fromAdCollection(vast.jointVast().ads),
            widthVideo = videoWidth,
            timeout = adTimeout
        )

    private companion object {

        const val ADVERT_AD_TIMEOUT = 3.0
    }
}
