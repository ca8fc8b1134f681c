/*
 * Flattens the shop main screen info into the ordered list of items the shop screen renders. An
 * optional balance block comes first, then the title, the description and a divider, and then one
 * category item per product type in the order given.
 */
package com.renleria.tntclub.featureshop.screens.main.mappers

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.main.entities.ShopMainScreenInfo
import com.renleria.tntclub.domain.shop.main.entities.ShopMainTypeInfo
import com.renleria.tntclub.featureshop.delegates.CabinetBalanceViewModel
import com.renleria.tntclub.featureshop.delegates.CategoryViewModel
import com.renleria.tntclub.featureshop.delegates.DescriptionViewModel
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.util.makeBonusCountString

class ShopMapper {

    fun toPostsShopFragment(mainShopResponse: ShopMainScreenInfo): List<PostType> {
        val postTypes = mutableListOf<PostType>()
        // A negative balance leaves out the spacer and the balance card, while a balance of 0
        // still shows both.
        if (mainShopResponse.balance >= 0) {
            postTypes.addAll(listOf(HorizontalSpace(16),
                                    CabinetBalanceViewModel(mainShopResponse.bonusTitle,
                                                            makeBonusCountString(mainShopResponse.balance, mainShopResponse.bonusPluralsStrings))))
        }
        postTypes.add(TitleViewModel(mainShopResponse.title))
        postTypes.add(DescriptionViewModel(mainShopResponse.description))
        postTypes.add(DividerViewModel())
        // Product order is kept, and an empty types list leaves the divider as the last item.
        val prodTypes = mainShopResponse.types.map { shopProductToPostType(it) }
        postTypes.addAll(prodTypes)
        return postTypes
    }

    /**
     * Each product's type, title and image are copied into a category item.
     */
    private fun shopProductToPostType(product: ShopMainTypeInfo): PostType {
        return CategoryViewModel(product.type, product.title, product.image)
    }
}
