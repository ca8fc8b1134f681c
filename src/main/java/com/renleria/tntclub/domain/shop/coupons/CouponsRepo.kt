package com.renleria.tntclub.domain.shop.coupons

/**
 * Has no members, so any class can implement it with no further code.
 */
interface CouponsRepo
