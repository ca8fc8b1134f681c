/*
 * Binds a header with a title, a description and a banner image as wide as the screen, and hides
 * either text view when its text is empty.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.View
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedGlideHelper
import com.renleria.tntclub.screens.megafon.models.PostSecondHeader
import com.renleria.tntclub.utils.ViewUtils

import kotlinx.android.synthetic.main.megafon_second_header.view.*

class SecondHeaderVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_second_header) {

    // Passed both to the photo request and to the banner's setAspectRatio, so the loaded image and
    // the view use the same proportions.
    private val ratio = 1.28f

    override fun bind(item: PostType) {
        val postHeader: PostSecondHeader = item as PostSecondHeader
        with(itemView) {
            tvTitle.text = postHeader.title
            tvTitle.visibility = if (postHeader.title.isEmpty()) View.GONE else View.VISIBLE
            tvDescription.text = postHeader.description
            tvDescription.visibility = if (postHeader.description.isEmpty()) View.GONE else View.VISIBLE
            // Uses the screen width rather than the view's width, so the size is known before
            // layout.
            val width: Int = ViewUtils.getScreenWidth()
            FeedGlideHelper.getInstance().createPhotoRequest(postHeader.imageId, width, ratio).into(ivBanner)
            ivBanner.setAspectRatio(ratio)
        }
    }
}
