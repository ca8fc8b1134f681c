/*
 * Binds the header of a winners card after casting the item to PostCagozelHeaderWinnersItem. It
 * fills avatar, title, timestamp, an optional count and a winner background. Both the count view
 * and the icon background are reset on every bind, so no state carries over from a previous item.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_card_header_winners_layout.view.*

class CagozelHeaderWinnersVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_card_header_winners_layout) {

    override fun bind(item: PostType): Unit = with(itemView) {
        item as PostCagozelHeaderWinnersItem

        // The placeholder avatar is set first. A null iconUrl then still shows it rather than an
        // icon left from an earlier bind.
        ivCagozelHeaderIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.profile_no_avatar))
        item.iconUrl?.let { CagozelGlideHelper.loadRoundedIconFromUrl(it, ivCagozelHeaderIcon) }
        // A null title or timestamp leaves the text the view already has.
        item.cardTitle?.let { tvCagozelHeaderTitle.text = it }
        item.cardTimestamp?.let { tvCagozelHeaderTimeStamp.text = it }
        // The count view is made visible only when cardNumber is present; null hides it.
        item.cardNumber?.let {
            tvCagozelHeaderWinnersCount.apply {
                visibility = View.VISIBLE
                text = it
            }
        } ?: run { tvCagozelHeaderWinnersCount.visibility = View.GONE }
        // Only true sets the winner background; false or null leave the icon background cleared.
        ivCagozelHeaderIcon.background = null
        item.isWinner?.let {
            if (item.isWinner == true) ivCagozelHeaderIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.cagozel_winner_icon_background)
        }
    }
}
