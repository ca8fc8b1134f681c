/*
 * Shows the fixed cagozel_shadow_item layout. Its bind only casts the item to
 * PostCagozelShadowItem, which throws for any other type, and sets nothing.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class CagozelShadowVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_shadow_item) {
    override fun bind(item: PostType): Unit = with(itemView) {
        item as PostCagozelShadowItem

    }
}
