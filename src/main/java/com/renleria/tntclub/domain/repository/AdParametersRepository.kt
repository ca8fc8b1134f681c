/*
 * Contract for loading AdFox ad parameters for three placements, feed posts, video banners and
 * "secret", each returned as an RxJava Single.
 */
package com.renleria.tntclub.domain.repository

import com.renleria.tntclub.domain.config.models.AdFox
import io.reactivex.Single

interface AdParametersRepository {
    fun loadParametersForFeedPost(): Single<AdFox>
    fun loadParametersForVideoBanners(): Single<AdFox>
    fun loadParametersForSecret(): Single<AdFox>
}
