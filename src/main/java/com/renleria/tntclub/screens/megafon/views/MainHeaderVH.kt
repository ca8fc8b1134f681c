/*
 * Shows a banner image for a PostHeader item. The image is loaded at screen width using the item's
 * aspect ratio, and the view is given the same ratio so that it keeps that shape.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedGlideHelper
import com.renleria.tntclub.screens.megafon.models.PostHeader
import com.renleria.tntclub.ui.AspectRatioImageView
import com.renleria.tntclub.utils.ViewUtils

class MainHeaderVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_header) {

    override fun bind(item: PostType) {
        item as PostHeader

        val imageView = itemView.findViewById<AspectRatioImageView>(R.id.ivBanner)

        // The request is sized to the full screen width and to the item's aspect ratio, which must
        // match the ratio set on the view below.
        FeedGlideHelper.getInstance().createPhotoRequest(item.imageId, ViewUtils.getScreenWidth(), item.aspectRatio).into(imageView)
        imageView.setAspectRatio(item.aspectRatio)
    }
}
