package com.renleria.repository.shop.mapper

/**
 * Has no members, so building one needs no arguments or setup.
 */
class ShopMapper
