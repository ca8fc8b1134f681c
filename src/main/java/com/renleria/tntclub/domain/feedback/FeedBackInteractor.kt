/*
 * Forwards feedback requests to two repositories. Topic fetching and sending do their work on the
 * IO scheduler and deliver results on the Android main thread, so subscribers can update views
 * directly.
 */
package com.renleria.tntclub.domain.feedback

import com.renleria.tntclub.domain.feedback.model.FeedBackData
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedBackInteractor(
        private val repo: FeedBackRepository,
        private val mediahostingRepository: MediahostingRepository
) {

    fun fetchTopics() = repo.fetchTopics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun sendData(data: FeedBackData) = repo
            .sendData(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No schedulers are applied here, unlike the two calls above.
     */
    fun uploadFile(byteArray: ByteArray) = mediahostingRepository
            .uploadImageSync(byteArray)

}
