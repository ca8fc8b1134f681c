/*
 * Category row data: the OrderType reported on tap, caption text, and the image id passed to
 * ImageLoader.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.main.entities.OrderType

data class CategoryViewModel(val type: OrderType, val title: String, val imageId: String) : PostType {
    override val postType: Int = 7
}
