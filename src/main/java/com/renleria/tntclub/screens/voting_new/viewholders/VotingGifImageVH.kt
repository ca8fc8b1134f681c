/*
 * Shows a voting image loaded as an animated GIF from the model's URL, with a transition and a
 * placeholder. unbind clears the image view so a recycled row does not keep the old picture.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingImageModel
import kotlinx.android.synthetic.main.vh_image.view.*

class VotingGifImageVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.vh_image) {
    lateinit var imageLoader: ImageLoader

    private val placeholder = 0

    override fun bind(item: PostType) {
        item as VotingImageModel
        with(itemView) {
            // A null URL skips loading, so the view keeps whatever it showed before.
            item.url?.let { url ->
                imageLoader.byUrlAsGif(url).withTransition().withPlaceholder(placeholder).into(ivVhImageVH)
            }
        }
    }

    override fun unbind() {
        itemView.apply {
            imageLoader.clearView(ivVhImageVH)
        }
    }
}
