package com.renleria.tntclub.domain.likes

import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.domain.likes.models.LikesResponse
import io.reactivex.Observable

/** Likes of any object (project, video) by its id. */
interface LikesRepository {
    fun getLikes(id: String): Observable<LikesResponse>
    fun like(id: String): Observable<LikeActionResponse>
    fun unlike(id: String): Observable<LikeActionResponse>
}
