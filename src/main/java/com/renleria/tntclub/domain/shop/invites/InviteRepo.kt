package com.renleria.tntclub.domain.shop.invites

import com.renleria.tntclub.domain.shop.invites.products.entities.FilmingDate
import kotlinx.coroutines.Deferred

/**
 * The filming dates (the products) of an invite group, with their free places.
 */
interface InviteRepo {
    suspend fun getFilmingDates(groupId: Int): Deferred<List<FilmingDate>>
}
