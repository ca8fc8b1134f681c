/*
 * Loads a poster's products by using the poster id as the group id, and maps each product to a
 * PosterActor, all inside ioAsync.
 */
package com.renleria.repository.shop.posters

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.extensions.ioAsync
import com.renleria.tntclub.domain.shop.posters.PostersRepo
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor
import kotlinx.coroutines.Deferred
import retrofit2.await

/**
 * Reads a poster's actors, its products, from the shop API.
 */
class PostersRepoImpl(private val shopApi: ShopMainApi,
                      private val mapper: PosterMapper) : PostersRepo {

    /**
     * An empty group gives an empty list, and the response order is kept.
     */
    override suspend fun getActors(posterId: Int): Deferred<List<PosterActor>> =
            ioAsync { shopApi.getProductsByGroupId(posterId).await().map(mapper::mapActor) }
}
