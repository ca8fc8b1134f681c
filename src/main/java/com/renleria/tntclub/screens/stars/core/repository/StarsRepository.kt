/*
 * Loads a star's page and paged videos through StarsApiWorker, running requests on the io
 * scheduler and delivering results on the main thread. loadStar also records the loaded star's
 * photos, which getSongsAttachments hands out. Each successful loadStar overwrites them, so they
 * belong to the most recently loaded star.
 */
package com.renleria.tntclub.screens.stars.core.repository

import com.renleria.tntclub.screens.photo.PhotoDetailAttachment
import com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

/**
 * A star's page and videos. The photos of the last loaded star are kept for the photo viewer,
 * which opens over the star's page.
 */
@Singleton
class StarsRepository(private val starsApiWorker: StarsApiWorker) {

    /**
     * Empty until a loadStar succeeds; a page whose photos are null resets it to empty.
     */
    private var attachments: Array<PhotoDetailAttachment> = emptyArray()

    /**
     * doOnSuccess sits before observeOn, so attachments is written on the io thread before the
     * result reaches main-thread subscribers. A failed load leaves the previous star's photos in
     * place.
     */
    fun loadStar(id: Long): Single<StarDetailResponse> =
        starsApiWorker.getPerson(id)
            .doOnSuccess { attachments = it.photos ?: emptyArray() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * page is passed through as the API's page query; video pages are not kept.
     */
    fun loadVideos(id: Long, page: Int): Single<Array<StarDetailVideoAttachment>> =
        starsApiWorker.getPersonVideos(id, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getSongsAttachments(): Array<PhotoDetailAttachment> = attachments
}
