/*
 * Renders a PostSuccessOffer row. The offer's status picks a status icon and an amount color, and
 * then the amount, time, name, target name and favicon are shown. The favicon is loaded
 * asynchronously through Glide into the offer image view.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.vh

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.models.OfferStatus
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostSuccessOffer

class OfferVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.loyalty_success_offer_item) {

    /**
     * Takes a drawable id and a color resource id; the color id is resolved against the current
     * context before it tints the amount text.
     */
    private fun bindStatus(statusImage: Int, statusColor: Int) {
        with (itemView) {
            findViewById<TextView>(R.id.bonusCount).setTextColor(ContextCompat.getColor(context, statusColor))
            findViewById<ImageView>(R.id.offerStatusImage).setImageResource(statusImage)
        }
    }

    override fun bind(item: PostType) {
        with (itemView) {
            with (item as PostSuccessOffer) {

                val offer = successOffer

                // OPEN, APPROVED and REJECT each set an icon and a color. Any other status changes
                // neither, so the view keeps whatever an earlier bind set.
                when (offer.status) {
                    OfferStatus.OPEN -> bindStatus(R.drawable.status_pending, R.color.finestBlack)
                    OfferStatus.APPROVED -> bindStatus(R.drawable.status_finish, R.color.loyalty_status_approved)
                    OfferStatus.REJECT -> bindStatus(R.drawable.status_reject, R.color.loyalty_status_rejected)
                    else -> {}
                }

                findViewById<TextView>(R.id.bonusCount).text = offer.amount
                findViewById<TextView>(R.id.offerTime).text = time
                findViewById<TextView>(R.id.offerName).text = offer.offerName
                findViewById<TextView>(R.id.offerDescription).text = offer.targetName
                with(findViewById<ImageView>(R.id.offerImage)) {
                    // Glide.with is given the ImageView, so the request follows the lifecycle of
                    // the screen that holds that view.
                    Glide.with(this).load(offer.favicon).into(findViewById<ImageView>(R.id.offerImage))
                }
            }
        }
    }

}
