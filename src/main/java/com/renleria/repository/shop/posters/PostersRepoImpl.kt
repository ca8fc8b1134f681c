package com.renleria.repository.shop.posters

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.tntclub.domain.shop.posters.PostersRepo

/**
 * Has no body, so every PostersRepo member must already have a default.
 */
class PostersRepoImpl(private val shopApi: ShopMainApi,
                      private val mapper: PosterMapper) : PostersRepo
