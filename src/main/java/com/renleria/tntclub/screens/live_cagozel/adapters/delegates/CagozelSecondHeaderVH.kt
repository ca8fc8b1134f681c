/*
 * Binds the second header image into the same cagozel_header_item layout that CagozelHeaderVH
 * uses, but with the cagozel_header_second drawable and a larger bottom padding.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_header_item.view.*

class CagozelSecondHeaderVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_header_item) {

    override fun bind(item: PostType): Unit = with(itemView) {
        item as PostCagozelSecondHeaderItem
        CagozelGlideHelper.loadHeaderIcon(R.drawable.cagozel_header_second, ivCagozelHeaderItem)
        if (item.hasPadding) {
            ivCagozelHeaderItem.apply {
                // The value is raw pixels, 48 here against 32 in CagozelHeaderVH. When hasPadding
                // is false, the padding is left unchanged.
                setPadding(0, 0, 0, 48)
            }
        }
    }
}
