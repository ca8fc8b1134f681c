/*
 * Shows one offer row and reports taps through DetailAdapter's shared listeners. The click
 * handlers are set once in init but read the offer field only when tapped, so a recycled row
 * reports the offer that bind stored last.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.models.Offer

/** An offer row: its site icon, name and reward; the button opens the site, the row its card. */
class OfferItemVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.new_loyalty_offer_item) {

    private lateinit var offer: Offer

    init {
        itemView.setOnClickListener {
            // A null deep_link becomes an empty string and a null id becomes 0, while the button's
            // Pair below passes a null id on as it is.
            DetailAdapter.startItemInfoFragmentListener().onNext(Triple(offer.deep_link.orEmpty(), offer.id ?: 0, offer.name.orEmpty()))
        }
        itemView.findViewById<TextView>(R.id.offerGoButton).setOnClickListener {
            DetailAdapter.transitionToSiteListener().onNext(Pair(offer.deep_link.orEmpty(), offer.id))
        }
    }

    override fun bind(item: PostType) {
        offer = item as Offer
        itemView.findViewById<TextView>(R.id.offerName).text = offer.name
        itemView.findViewById<TextView>(R.id.offerReward).text = offer.reward
        val icon = itemView.findViewById<ImageView>(R.id.offerFavicon)
        // Loading into the view replaces any earlier Glide request on it, so a recycled row does
        // not later show the previous offer's icon.
        Glide.with(icon).load(offer.favicon).into(icon)
    }
}
