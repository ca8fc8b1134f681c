/*
 * Declares the cabinet view contract by extending FragmentViewKt with calls for list loading,
 * order navigation and the empty state.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.views

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface ShopCabinetView : FragmentViewKt {

    fun loadData(list: List<PostType>)
    fun toOrderDetail(id: Int)
    fun showEmptyView(title: String)
    fun hideEmptyView()
}
