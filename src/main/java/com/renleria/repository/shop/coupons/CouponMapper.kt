package com.renleria.repository.shop.coupons

/**
 * Has no members or state; CouponsRepoImpl takes one through its constructor.
 */
class CouponMapper
