/*
 * Turns video banner data from the ad repository into AdBanner objects when the config enables
 * video ads; otherwise it emits an empty list.
 */
package com.renleria.tntclub.domain.usecase.video.banners

import android.annotation.SuppressLint
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.AdParametersRepository
import com.renleria.tntclub.domain.usecase.video.banners.models.AdBanner
import io.reactivex.Single

class AdBannersInteractorImpl(
	private val adParametersRepository: AdParametersRepository,
	private val configRepository: ConfigRepository
): AdBannersInteractor {

	@SuppressLint("CheckResult")
	override fun loadAdWithPosition(): Single<List<AdBanner>> {
		// The flag is read once when this method runs, not on subscription; a null flag counts as
		// off.
		val toShowInVideo = configRepository.config.newAdFox.toShowInVideo ?: false
		return Single.just(toShowInVideo)
			.flatMap {
				if (it) {
					// Each item keeps its own fields plus the block's shared blockId.
					adParametersRepository.loadParametersForVideoBanners().map { bannerData ->
						bannerData.adItemList.map { bannerDto ->
							AdBanner(bannerDto.fields, bannerData.blockId)
						}
					}
				} else {
					Single.just(emptyList())
				}
			}
	}

}
