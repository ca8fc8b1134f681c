/*
 * Shows each suggested offer as a row with its name and favicon; onCreateViewHolder builds the
 * holder and bind fills it.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.loyalty.data.model.OffersSearchItem
import com.renleria.tntclub.screens.loyalty.presentation.offers.adapter.DetailAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter

/** The offers found: a tap opens the offer's card, as a row of the category does. */
class DetailSearchAdapter : ToolbarSearchAdapter<OffersSearchItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OffersSearchItem> =
        object : BaseViewHolder<OffersSearchItem>(parent, R.layout.new_loyalty_offer_item) {
            init {
                itemView.setOnClickListener {
                    // model is read when the row is tapped, not when the holder is made, and while
                    // it is null a tap does nothing. The Triple carries deeplink, id and name, in
                    // that order, to DetailAdapter's listener.
                    model?.let { DetailAdapter.startItemInfoFragmentListener().onNext(Triple(it.deeplink, it.id, it.name)) }
                }
            }

            override fun bind(model: OffersSearchItem) {
                super.bind(model)
                itemView.findViewById<TextView>(R.id.offerName).text = model.name
                val icon = itemView.findViewById<ImageView>(R.id.offerFavicon)
                // Glide.with(icon) ties the request to this view, and a new load into the same
                // ImageView replaces the request of the row bound before.
                Glide.with(icon).load(model.favicon).into(icon)
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder<OffersSearchItem>, position: Int) {
        // Binds by position into suggestions, so the position must lie within that list.
        holder.bind(suggestions[position])
    }
}
