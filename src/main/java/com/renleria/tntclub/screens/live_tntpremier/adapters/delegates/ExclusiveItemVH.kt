/*
 * Shows a PostPremierExclusiveItem's items in a nested RecyclerView, driven by a
 * PremierCardsAdapter that this holder creates once and reuses on every bind.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremierCardsAdapter

import kotlinx.android.synthetic.main.tntpremier_exclusives_layout.view.*

class ExclusiveItemVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_exclusives_layout) {
    private val cardsAdapter = PremierCardsAdapter()

    override fun bind(post: PostType) {
        val item = post as PostPremierExclusiveItem
        // When items is null, the nested list keeps whatever it showed before.
        item.items?.let {
            itemView.rvExclusivesItems.adapter = cardsAdapter
            cardsAdapter.replace(it)
        }
    }
}
