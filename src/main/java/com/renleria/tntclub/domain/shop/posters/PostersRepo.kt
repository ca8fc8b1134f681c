package com.renleria.tntclub.domain.shop.posters

import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor
import kotlinx.coroutines.Deferred

/**
 * The actors that a poster (a product group) offers, as its products.
 */
interface PostersRepo {
    suspend fun getActors(posterId: Int): Deferred<List<PosterActor>>
}
