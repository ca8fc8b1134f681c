package com.renleria.repository.shop.invites

import com.renleria.repository.shop.api.shop.models.ProductsResponse
import com.renleria.tntclub.domain.shop.invites.products.entities.FilmingDate

/**
 * An invite group's products are its filming dates; the product count is the places left.
 */
class InviteMapper {

    fun mapFilmingDate(response: ProductsResponse): FilmingDate =
            FilmingDate(
                    id = response.id ?: 0,
                    date = response.eventDate ?: 0,
                    availablePlaces = response.productsCount ?: 0
            )
}
