/*
 * Binds a banner row by loading the banner image into the holder's image view. When the banner has
 * a non-empty URL, tapping it passes that URL to openBannerFunc. A null banner leaves the view
 * untouched, and unbind releases the image from the loader.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import com.renleria.tntclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingBannerModel
import javax.inject.Inject

class VotingBannerVH(
    parent: ViewGroup,
    private val openBannerFunc: (url: String) -> Unit
) : BaseViewHolder<PostType>(parent, com.renleria.thtclub.R.layout.vh_banner) {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun bind(item: PostType) {
        with(itemView) {
            (item as VotingBannerModel).banner?.let { banner ->
                val ivVhBanner = findViewById<ImageView>(R.id.ivVhBanner)

                val url = banner.url

                if (url.length > 0) {
                    ivVhBanner.setOnClickListener {
                        openBannerFunc(banner.url)
                    }
                }

                banner.image?.let {
                    // Requested by image id with the VIDEOPROMO group and 640 as the third
                    // argument, not by URL as contestant icons are.
                    imageLoader.byImageId(
                        it,
                        ImageGroup.VIDEOPROMO,
                        640
                    )
                        .into(ivVhBanner)
                }
            }
        }
    }

    override fun unbind() {
        with(itemView) {
            // The view is looked up again because no reference to it is kept between bind and
            // unbind.
            val ivVhBanner = findViewById<ImageView>(R.id.ivVhBanner)
            imageLoader.clearView(ivVhBanner)
        }
    }
}
