/*
 * Fragment view contract that takes a post list, a single-post update and a toolbar image paired
 * with a price string.
 */
package com.renleria.tntclub.featureshop.screens.invite.views

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface ReleaseInviteView : FragmentViewKt {
    fun setPosts(posts: List<PostType>)
    fun setCollapsingToolbarImage(image: String, price: String)
    fun updatePost(postType: PostType)
}
