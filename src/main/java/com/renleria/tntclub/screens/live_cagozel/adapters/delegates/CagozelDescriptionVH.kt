/*
 * Renders the item's text as HTML into the title view and makes the whole row clickable.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.text.Html
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

import kotlinx.android.synthetic.main.cagozel_description_item.view.*

class CagozelDescriptionVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.cagozel_description_item){

    override fun bind(t: PostType) = with(itemView) {
        val item = t as PostCagozelDescriptionItem
        item.text?.let {
            // fromHtml turns the markup into styled text. A null text leaves the previous content
            // in place.
            tvCagozelDescriptionItemTitle.text = Html.fromHtml(it)
        }
        // A clickable view consumes its touch events, so taps on this row stop here.
        itemView.isClickable =  true
    }
}
