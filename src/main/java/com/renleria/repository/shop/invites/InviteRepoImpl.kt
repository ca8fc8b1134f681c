/*
 * Reads the filming dates of an invite group from ShopMainApi, turning each returned product into
 * a FilmingDate through InviteMapper.
 */
package com.renleria.repository.shop.invites

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.extensions.ioAsync
import com.renleria.tntclub.domain.shop.invites.InviteRepo
import com.renleria.tntclub.domain.shop.invites.products.entities.FilmingDate
import kotlinx.coroutines.Deferred
import retrofit2.await

/**
 * Reads an invite group's filming dates, its products, from the shop API.
 */
class InviteRepoImpl(private val shopApi: ShopMainApi,
                     private val mapper: InviteMapper) : InviteRepo {

    /**
     * await suspends until the call ends and throws HttpException on a non-2xx status, so no list
     * is built for an error; an empty product list gives an empty list.
     */
    override suspend fun getFilmingDates(groupId: Int): Deferred<List<FilmingDate>> =
            ioAsync { shopApi.getProductsByGroupId(groupId).await().map(mapper::mapFilmingDate) }
}
