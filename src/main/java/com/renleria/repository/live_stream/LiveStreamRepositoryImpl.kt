/*
 * Gives callers the live stream list and single videos from LiveStreamApiWorker, with the request
 * subscribed on the RxJava io scheduler and each result or error delivered on the Android main
 * thread. Views can then use the results directly without switching threads themselves.
 */
package com.renleria.repository.live_stream

import com.renleria.repository.live_stream.api.LiveStreamApiWorker
import com.renleria.tntclub.domain.live_stream.LiveStreamRepository
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListResponse
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveStreamRepositoryImpl(private val apiWorker: LiveStreamApiWorker) : LiveStreamRepository {

    override fun getListResponse(): Observable<LiveStreamListResponse> =
        apiWorker.getListResponse()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The id goes unchanged to the worker, which adds the session and token.
     */
    override fun getVideo(id: String): Observable<LiveStreamListVideo> =
        apiWorker.getVideo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
