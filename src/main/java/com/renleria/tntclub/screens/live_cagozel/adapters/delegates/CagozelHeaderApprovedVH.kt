/*
 * Binds the header of an approved card: icon, title, timestamp and a share button. The button's
 * state comes from two flags. canBeShared false or isShared true shows it dimmed and not
 * clickable. canBeShared true with isShared not true shows it active, and a click sends the card
 * id and adapter position to the adapter's emitter.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper

import kotlinx.android.synthetic.main.cagozel_card_header_approved_layout.view.*

class CagozelHeaderApprovedVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.cagozel_card_header_approved_layout) {

    // Shared by both dimmed cases; only the label resource differs between them.
    private fun setShareButtonDimmed(view: View, @StringRes stringRes: Int) = with(view.btnCagozelCardHeaderApproved) {
        text = context.getString(stringRes)
        background = ContextCompat.getDrawable(context, R.drawable.cagozel_button_background_dimmed)
        isClickable = false
    }

    override fun bind(item: PostType): Unit = with(itemView) {
        // The cast throws ClassCastException for any other PostType.
        item as PostCagozelHeaderApprovedItem

        item.iconUrl?.let { CagozelGlideHelper.loadRoundedIconFromUrl(it, ivCagozelHeaderIcon) }
        item.cardTitle?.let { tvCagozelHeaderTitle.text = it }
        item.cardTimestamp?.let { tvCagozelHeaderTimeStamp.text = it }

        // A null canBeShared falls into the empty else branch, and the button keeps its previous
        // state.
        when (item.canBeShared) {
            false -> setShareButtonDimmed(this, R.string.cagozel_approved_header_button_title)
            true -> {
                // Comparing with true treats a null isShared as not shared, so such a card gets
                // the active button.
                when (item.isShared == true) {
                    true -> setShareButtonDimmed(this, R.string.cagozel_approved_header_button_title_dimmed)
                    false -> {
                        btnCagozelCardHeaderApproved.apply {
                            text = context.getString(R.string.cagozel_approved_header_button_title)
                            background = ContextCompat.getDrawable(context, R.drawable.cagozel_button_background)
                            // setOnClickListener also makes the view clickable again, undoing
                            // isClickable = false left by an earlier dimmed bind.
                            setOnClickListener {
                                // adapterPosition is read at click time, so it is the holder's
                                // position then, not at bind. A null cardId sends nothing.
                                item.cardId?.let { CagozelCardsAdapter.sendToCompetitionButtonOnClickListener.invoke().onNext(it to adapterPosition) }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
