/*
 * Hands music radio requests from MusicRadioApiWorker to callers with the work subscribed on the
 * RxJava io scheduler. No observeOn is applied, so results come on the thread the request runs on
 * and callers choose where to observe them.
 */
package com.renleria.repository.music_radio.repo

import com.renleria.repository.music_radio.api.MusicRadioApiWorker
import com.renleria.tntclub.domain.music_radio.MusicRadioRepository
import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MusicRadioRepositoryImpl(private val apiWorker: MusicRadioApiWorker) : MusicRadioRepository {

    /**
     * getTrackInfoWithRetry resubscribes to this on every error with no cap on attempts, so its
     * errors never reach the caller.
     */
    override fun getTrackInfo(): Observable<TrackInfoResponse> =
        apiWorker.getTrackInfo().subscribeOn(Schedulers.io())

    /** Asks again every 5 seconds until the track info comes. */
    override fun getTrackInfoWithRetry(): Observable<TrackInfoResponse> =
        getTrackInfo().retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } }

    /**
     * Server time is requested once, with no retry, from the URL the config holds at call time.
     */
    override fun getServerTime(): Observable<String> =
        apiWorker.getServerTime().subscribeOn(Schedulers.io())
}
