package com.renleria.repository.shop.coupons

import com.renleria.repository.shop.api.shop.models.ProductsResponse
import com.renleria.tntclub.domain.shop.coupons.entities.Coupon

/**
 * A coupon group's product is the coupon; its price stays in the server's units.
 */
class CouponMapper {

    fun mapCoupon(response: ProductsResponse): Coupon =
            Coupon(
                    id = response.id ?: 0,
                    imageId = response.imageId.orEmpty(),
                    price = (response.price ?: 0).toDouble(),
                    title = response.title.orEmpty(),
                    description = response.description.orEmpty()
            )
}
