/*
 * Binds a card's image, loaded through CagozelGlideHelper, and its winner icon, and remembers the
 * card's timestamp for getCreatedAt.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.View
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_card_content_layout.view.*

class CagozelContentVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_card_content_layout) {

    //Время создания карточки
    private var createdAt: Long? = null

    // Null until a bind supplies a timestamp. A later bind with a null timestamp keeps the earlier
    // value.
    fun getCreatedAt(): Long? = createdAt

    override fun bind(postItem: PostType): Unit = with(itemView) {
        val item = postItem as PostCagozelContentItem

        item.cardTimestamp
            ?.let {
                createdAt = it.toLong()
            }

        item.cardContentUrl
            ?.let { CagozelGlideHelper.loadFromUrl(it, ivCagozelCardContent) }

        // A null isWinner leaves the icon's visibility as it was. INVISIBLE still keeps the icon's
        // space in the layout.
        item.isWinner?.let { isWinner ->
            ivCagozelItemWinnerIcon.visibility = if (isWinner) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
