/*
 * Declares the order details view, which receives a title and a list of PostType items to show.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.views

import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.domain.entity.PostType

interface ShopOrderDetailsView : BaseViewKt {

    fun loadScreenInfo(title: String, list: List<PostType>)
}
