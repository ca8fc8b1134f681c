/*
 * Holds the ShopLocalRepo it is given and declares no methods.
 */
package com.renleria.repository.shop.clothes

import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

class ClothesMapper(private val shopLocalRepo: ShopLocalRepo)
