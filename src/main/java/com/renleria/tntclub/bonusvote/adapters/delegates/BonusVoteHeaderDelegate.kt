/*
 * Renders HeaderPost items by loading the image named by the item's imageId into the header
 * ImageView through the injected ImageLoader.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import kotlinx.android.synthetic.main.item_main_header.view.*

class BonusVoteHeaderDelegate(val imageLoader: ImageLoader) : BaseDelegate
{
    // Id 1 is the key under which BonusVoteAdapter registers this delegate.
    override val id: Int
        get() = 1

    override fun createViewHolder(parent: ViewGroup)
            = HeaderVH(parent)

    inner class HeaderVH(parent: ViewGroup) :
            BaseViewHolder<PostType>(parent, R.layout.item_main_header)
    {
        override fun bind(item: PostType)
        {
            with(item as HeaderPost)
            {
                // Each bind issues a fresh load for the current item's imageId into this holder's
                // view, so a recycled holder is pointed at the new item's image.
                imageLoader.byImageId(item.imageId).into(itemView.ivEpicaFragmentHeaderItem)
            }
        }
    }
}
