/*
 * Declares one call that loads the ad banners for video as a Single.
 */
package com.renleria.tntclub.domain.usecase.video.banners

import com.renleria.tntclub.domain.usecase.video.banners.models.AdBanner
import io.reactivex.Single

interface AdBannersInteractor {

	fun loadAdWithPosition(): Single<List<AdBanner>>

}
