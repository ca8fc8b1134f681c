/*
 * Binds a card's description text and, depending on showShare, shows or hides the two share
 * buttons. Each share button sends the card's (cardId, contentUrl) pair to the matching
 * CagozelCardsAdapter companion listener. Holders are reused across rows, so each bind sets
 * visibility and bottom padding in both branches rather than relying on what an earlier bind left.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.View
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter

import kotlinx.android.synthetic.main.cagozel_content_description_item.view.*

class CagozelContentDescriptionVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_content_description_item) {
    // Read once at construction, before any bind changes the padding, so the else branch can
    // restore the layout's own value.
    private val defaultBottomPadding = itemView.tvCagozelCardContentDescription.paddingBottom

    override fun bind(postItem: PostType) = with(itemView) {
        val item = postItem as PostCagozelContentDescriptionItem
        // A null description becomes empty. Blank text, including whitespace only, hides the text
        // view.
        val description = item.description ?: ""
        val descriptionIsEmpty = description.isBlank()
        tvCagozelCardContentDescription.text = description
        tvCagozelCardContentDescription.visibility = if (descriptionIsEmpty) View.GONE else View.VISIBLE

        // When showShare is not true, the share buttons are hidden and the bottom padding is
        // restored to its layout value.
        if (item.showShare == true) {
            // The bottom padding is only enlarged when the description is shown.
            if (tvCagozelCardContentDescription.visibility == View.VISIBLE) {
                // setPadding takes raw pixels, so this sets 32 px.
                val dimen8 = 32
                tvCagozelCardContentDescription.setPadding(
                    tvCagozelCardContentDescription.paddingLeft,
                    tvCagozelCardContentDescription.paddingTop,
                    tvCagozelCardContentDescription.paddingRight,
                    dimen8
                )
            }

            llFacebookShareContainer.visibility = View.VISIBLE
            // cardId and contentUrl are read from the smart-cast item. Nulls are sent as empty
            // strings.
            llFacebookShareContainer.setOnClickListener {
                CagozelCardsAdapter.facebookShareListener.invoke()
                    .onNext(
                        Pair(
                            postItem.cardId ?: "",
                            postItem.contentUrl ?: ""
                        )
                    )
            }

            llVkShareContainer.visibility = View.VISIBLE
            llVkShareContainer.setOnClickListener {
                CagozelCardsAdapter.vkShareListener.invoke()
                    .onNext(
                        Pair(
                            postItem.cardId ?: "",
                            postItem.contentUrl ?: ""
                        )
                    )
            }
        } else {
            // Resets any enlarged padding left by an earlier bind of this reused holder.
            tvCagozelCardContentDescription.setPadding(
                tvCagozelCardContentDescription.paddingLeft,
                tvCagozelCardContentDescription.paddingTop,
                tvCagozelCardContentDescription.paddingRight,
                defaultBottomPadding
            )
            llFacebookShareContainer.visibility = View.GONE
            llVkShareContainer.visibility = View.GONE
        }
    }
}
