/*
 * Creates and binds the view holder for feed photo slides. The delegate builds a holder from the
 * slide layout, and bind loads the model's image with Glide and sends taps to the optional click
 * listener. Items bound here must be FeedPhotoInstagramModel instances, whose postType 2 is the
 * key under which the pager adapter registers this delegate.
 */
package com.renleria.tntclub.screens.feed.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.PhotoClickListener
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject

class FeedPhotoInstagramDelegate(val imageClickListener: PhotoClickListener?) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return FeedPhotoInstagramVH(parent)
    }

    inner class FeedPhotoInstagramVH(parent: ViewGroup) :
        BaseViewHolder<PostType>(parent, R.layout.feed_photo_slide_image_holder) {

        @Inject
        lateinit var resourceUtils: ResourceUtils

        @SuppressLint("CheckResult")
        override fun bind(item: PostType) {
            // Smart-casts the item, so any other PostType throws ClassCastException here.
            item as FeedPhotoInstagramModel
            Glide.with(itemView.context).load(item.imageUrl)
                .error(Glide.with(itemView.context).load(item.imageUrl))
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(itemView.findViewById<AppCompatImageView>(com.renleria.tntclub.R.id.ivFeedPhotoImage))

            // The listener is set again on every bind, so a reused holder reports its current
            // item; when the listener is null, taps do nothing.
            itemView.findViewById<AppCompatImageView>(com.renleria.tntclub.R.id.ivFeedPhotoImage).setOnClickListener {
                imageClickListener?.onPhotoClicked(item)
            }
        }
    }
}
