package com.renleria.repository.shop.posters

import com.renleria.repository.shop.api.shop.models.ProductsResponse
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor

/**
 * A poster's products are its actors: the product's image is the actor's photo and its square
 * image the face.
 */
class PosterMapper {

    fun mapActor(response: ProductsResponse): PosterActor =
            PosterActor(
                    id = response.id ?: 0,
                    photoId = response.imageId.orEmpty(),
                    squarePhotoId = response.squareImage ?: response.imageId.orEmpty(),
                    name = response.title.orEmpty(),
                    description = response.description.orEmpty()
            )
}
