/*
 * Turns a GroupScreenInfo into the flat row list for the coupons group screen. The list starts
 * with a title, a description and a divider, then holds a product row followed by a 16 spacer for
 * each group. The count is 3 + 2 × groups, so an empty groups list gives just the three header
 * rows and two groups give seven.
 */
package com.renleria.tntclub.featureshop.screens.coupons.mappers

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.main.entities.GroupScreenInfo
import com.renleria.tntclub.featureshop.delegates.DescriptionViewModel
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.ProductViewItem
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.util.toPriceString

class CouponMapper {

    fun map(mainProducts: GroupScreenInfo) : List<PostType> {

        val result = mutableListOf<PostType>()

        with(result) {

            add(
                    TitleViewModel(
                            mainProducts.title
                    )
            )

            add(
                    DescriptionViewModel(
                            mainProducts.description
                    )
            )

            add(
                    DividerViewModel()
            )

            mainProducts.groups.forEach {
                // The price text comes from priceForView, but its visibility depends on price. A
                // group with price 0 therefore gets isVisibilityPrice false whatever priceForView
                // holds, while price 150 gives true.
                add(
                        ProductViewItem(
                                id = it.id,
                                imageId = it.imageId,
                                price = it.priceForView.toPriceString(),
                                isVisibilityPrice = it.price > 0
                        )
                )
                add(
                        HorizontalSpace(16)
                )
            }

        }

        return result
    }

}
