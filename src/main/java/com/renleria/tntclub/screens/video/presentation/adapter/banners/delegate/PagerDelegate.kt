package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import android.content.Context

import com.renleria.tntclub.domain.entity.PostType

/**
 * Makes the pages of one kind (its id is the posts' type) of the featured pager.
 */
interface PagerDelegate {
    val id: Int

    fun createViewHolder(context: Context): BasePagerVH<PostType>
}
