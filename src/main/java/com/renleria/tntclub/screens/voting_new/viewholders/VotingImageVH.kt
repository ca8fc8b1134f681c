/*
 * Binds an image entry of the voting list to a single image view and routes taps on it to the
 * callback given at construction. The injected imageLoader must be set before bind is called, and
 * unbind releases the image load when the holder is recycled.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingImageModel
import com.renleria.thtclub.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.vh_image.view.*

class VotingImageVH(
    parent: ViewGroup,
    private val placeholder: Drawable?,
    private val onClickFunc: (String) -> Unit
) : BaseViewHolder<PostType>(parent, R.layout.vh_image) {

    @Inject
    lateinit var imageLoader: ImageLoader

    // The item must be a VotingImageModel, or the cast throws. A null url binds nothing and sets
    // no click listener.
    override fun bind(item: PostType) {
        with(itemView) {
            item as VotingImageModel
            item.url?.let {
                // With no placeholder the image loads plain; otherwise the placeholder drawable is
                // applied as the transform strategy.
                if (null == placeholder) {
                    imageLoader.byUrl(it).into(ivVhImageVH)
                } else {
                    imageLoader.byUrl(it)
                        .setTransformStrategy(Transform.PlaceholderDrawable(placeholder))
                        .into(ivVhImageVH)
                }
                // Taps always pass an empty string, whatever the url.
                ivVhImageVH.setOnClickListener { onClickFunc("") }
            }
        }
    }

    override fun unbind() {
        with(itemView) {
            imageLoader.clearView(ivVhImageVH)
        }
    }
}
