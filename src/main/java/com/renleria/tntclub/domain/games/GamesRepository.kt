/*
 * Declares the game catalogue source as RxJava Observables: the main page collections,
 * recommendations, one game's detail, a page of one collection, or a page of all games in one
 * genre.
 */
package com.renleria.tntclub.domain.games

import com.renleria.tntclub.domain.games.models.AllResponse
import com.renleria.tntclub.domain.games.models.Collection
import com.renleria.tntclub.domain.games.models.CollectionResponse
import com.renleria.tntclub.domain.games.models.GameResponse

import io.reactivex.Observable

interface GamesRepository {
    fun getMainPage(): Observable<List<Collection>>
    fun getRecomended(): Observable<List<Collection>>
    fun getGameDetail(gameId: Long): Observable<GameResponse>
    fun getCollection(collectionId: Long, page: Int, gamesPerPage: Int): Observable<CollectionResponse>
    fun getAll(genreId: Long, page: Int, perPage: Int): Observable<AllResponse>
}
