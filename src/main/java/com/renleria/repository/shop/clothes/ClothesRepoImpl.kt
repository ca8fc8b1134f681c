/*
 * Implements ClothesRepo, keeping a cloth id and a project id, both starting at zero, and exposing
 * them as one pair.
 */
package com.renleria.repository.shop.clothes

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo

class ClothesRepoImpl(
        private val shopApi: ShopMainApi,
        private val mapper: ClothesMapper
) : ClothesRepo {

    private var clothId: Int = 0
    private var projectId: Int = 0

    /**
     * A new pair is built on each access, with clothId first.
     */
    override val dataForLoading: Pair<Int, Int>
        get() = clothId to projectId

}
