/*
 * Pairs an OrderGroup with its display title as a list item of post type 10.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup

data class OrderGroupViewModel(val title: String, val type: OrderGroup): PostType{
    override val postType: Int = 10

}
