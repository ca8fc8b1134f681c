/*
 * Fragment view contract that takes a post list and a collapsing-toolbar image string, beyond
 * FragmentViewKt.
 */
package com.renleria.tntclub.featureshop.screens.invite.views

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface InviteView : FragmentViewKt {
    fun setPosts(posts: List<PostType>)
    fun setCollapsingToolbarImage(image: String)
}
