/*
 * Contract for the shop's main screen view: show a list of posts, open posters, invites or
 * coupons, and select a tab by position.
 */
package com.renleria.tntclub.featureshop.screens.main.views

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface ShopInterface : FragmentViewKt {

    fun setContent(posts: List<PostType>)

    fun openPosters()

    fun openInvites()

    fun openCoupons()

    fun moveToTabAtPosition(position: Int)

}
