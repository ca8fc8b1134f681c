/*
 * Shows a header image by loading the bound HeaderItemType's image id into the row's image view
 * through the injected ImageLoader.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_header.view.*

class HeaderViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_header) {

    // Must be injected before bind runs; reading the lateinit property earlier throws.
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun bind(item: PostType) {
        // The item must be a HeaderItemType, and any other PostType makes the cast throw.
        with(item as HeaderItemType) {
            itemView.apply {
                imageLoader.byImageId(imageId).into(ivHeader)
            }
        }
    }
}
