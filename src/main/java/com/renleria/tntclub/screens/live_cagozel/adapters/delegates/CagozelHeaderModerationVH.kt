/*
 * Binds the header of a card in moderation. It casts the item to PostCagozelHeaderModerationItem,
 * which throws for any other type, then loads a rounded icon from its URL and sets title and
 * timestamp. Each null field is skipped, so its view keeps what it showed before.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_card_header_moderation_layout.view.*

class CagozelHeaderModerationVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_card_header_moderation_layout) {

    override fun bind(item: PostType): Unit = with(itemView) {
        item as PostCagozelHeaderModerationItem

        item.iconUrl?.let { CagozelGlideHelper.loadRoundedIconFromUrl(it, ivCagozelHeaderIcon) }
        item.cardTitle?.let { tvCagozelHeaderTitle.text = it }
        item.cardTimestamp?.let { tvCagozelHeaderTimeStamp.text = it }

    }
}
