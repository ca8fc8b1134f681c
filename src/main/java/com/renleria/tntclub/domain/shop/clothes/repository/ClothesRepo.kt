/*
 * Supplies the pair of integers that ClothesReleaseInteractor exposes as dataForLoading.
 */
package com.renleria.tntclub.domain.shop.clothes.repository

import kotlin.Pair

interface ClothesRepo {
    val dataForLoading: Pair<Int, Int>
}
