/*
 * Binds the big header image into cagozel_header_item after casting the item to
 * PostCagozelHeaderItem.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_header_item.view.*

class CagozelHeaderVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_header_item) {

    override fun bind(item: PostType): Unit = with(itemView) {
        item as PostCagozelHeaderItem
        CagozelGlideHelper.loadHeaderIcon(R.drawable.cagozel_header_big, ivCagozelHeaderItem)
        if (item.hasPadding) {
            ivCagozelHeaderItem.apply {
                // setPadding takes pixels, so this adds 32 raw pixels below the image. When
                // hasPadding is false, the padding is left as it already was.
                setPadding(0, 0, 0, 32)
            }
        }
    }
}
