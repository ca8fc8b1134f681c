/*
 * Shows a promo as a center-cropped image sized to the promo's aspect ratio, and publishes the
 * promo's url to the shared featured click listener when tapped.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import android.content.Context
import android.widget.ImageView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.ui.AspectRatioImageView

class PromoViewHolder(context: Context) : BasePagerVH<PostType>(
        AspectRatioImageView(context)
) {
    override val viewType: Int get() = Type.PROMO

    override fun bind(post: PostType) {
        super.bind(post)

        // This throws ClassCastException if the post is not a PromoVideoPagerPost, and by then the
        // model is already set.
        val promo = (post as PromoVideoPagerPost).promo

        (view as AspectRatioImageView).also { img ->
            img.setAspectRatio(promo.aspectRatio)
            img.scaleType = ImageView.ScaleType.CENTER_CROP

            VideoGlideHelper.load(promo.image, img)
            img.setOnClickListener {
                PromoVideoPagerDelegate.featuredClickListener().onNext(promo.url)
            }
        }
    }
}
