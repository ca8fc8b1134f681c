/*
 * Binds a post holding a list of premier cards to a nested RecyclerView through one
 * PremierCardsAdapter owned by this holder. The item is cast to PostPremierPremierItem, so any
 * other PostType throws ClassCastException.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremierCardsAdapter

import kotlinx.android.synthetic.main.tntpremier_premiers_layout.view.*

class PremiersItemVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_premiers_layout) {

    // Created once per holder, so rebinding a recycled holder reuses it and only replaces its
    // data.
    private val cardsAdapter = PremierCardsAdapter()

    override fun bind(item: PostType) {
        with(item as PostPremierPremierItem) {
            with(itemView) {
                // When items is null, the adapter and its earlier data are left as they were.
                items?.let {
                    rvPremiersItems.adapter = cardsAdapter
                    cardsAdapter.replace(it)
                }
            }
        }
    }

}
