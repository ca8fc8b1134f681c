/*
 * Turns a shop group screen into the flat list of items the invite list shows. It emits a fixed
 * header of title, description and divider, then one product item per group in the order the
 * groups arrive. Each call builds a new list.
 */
package com.renleria.tntclub.featureshop.screens.invite.mapper

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.main.entities.GroupScreenInfo
import com.renleria.tntclub.domain.shop.main.entities.ProductGroup
import com.renleria.tntclub.featureshop.delegates.DescriptionViewModel
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.ProductViewItem
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.util.toPriceString

class InviteMapper {
    fun toPostTypeList(inviteShopResponse: GroupScreenInfo): List<PostType> {
        val posts = mutableListOf<PostType>()

        posts.add(TitleViewModel(inviteShopResponse.title))
        posts.add(DescriptionViewModel(inviteShopResponse.description))
        posts.add(DividerViewModel())

        // apply hands back the same list after the groups are appended, so the three header items
        // always stay first.
        return posts.apply {
            inviteShopResponse.groups.forEach {
                addAndMapInvite(it)
            }
        }
    }

    /**
     * The shown text comes from priceForView, but whether it is visible depends on price. A group
     * with price 0 or below still gets a formatted string, yet it is hidden.
     */
    private fun MutableList<PostType>.addAndMapInvite(product: ProductGroup) =
        this.add(
            ProductViewItem(
                id = product.id,
                imageId = product.imageId,
                price = product.priceForView.toPriceString(),
                isVisibilityPrice = product.price > 0
            )
        )
}
