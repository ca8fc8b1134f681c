/*
 * Wraps the likes API worker so that fetching, liking and unliking each do their network work on
 * the IO scheduler and deliver results on the Android main thread. The repository adds no caching
 * or mapping of its own.
 */
package com.renleria.repository.likes

import com.renleria.tntclub.domain.likes.LikesRepository
import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.domain.likes.models.LikesResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

@Singleton
class LikesRepositoryImpl(private val apiWorker: LikesApiWorker) : LikesRepository {

    override fun getLikes(id: String): Observable<LikesResponse> {
        return apiWorker.getLikes(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Liking and unliking return the same response type, so callers can handle both results the
     * same way.
     */
    override fun like(id: String): Observable<LikeActionResponse> {
        return apiWorker.like(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun unlike(id: String): Observable<LikeActionResponse> {
        return apiWorker.unlike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
