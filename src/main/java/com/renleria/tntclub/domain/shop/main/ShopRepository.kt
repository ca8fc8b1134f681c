package com.renleria.tntclub.domain.shop.main

/**
 * Declares no members, so implementations need no methods.
 */
interface ShopRepository {
}
