/*
 * Shows one exclusive card image through PremierGlideHelper. When the image is tapped, it sends
 * the ExclusiveItem into PremierCardsAdapter's shared exclusive-click listener.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremierCardsAdapter

import kotlinx.android.synthetic.main.tntpremier_exclusive_item.view.*

class ExclusiveCardVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_exclusive_item) {

    // This must be assigned before bind runs; reading it while unset throws
    // UninitializedPropertyAccessException.
    lateinit var premierGlideHelper: PremierGlideHelper

    override fun bind(post: PostType) {
        val item = post as ExclusiveItem
        premierGlideHelper.loadExclusiveItem(item.image, itemView.ivTntPremierExclusiveItemIcon)

        // The click listener is replaced on every bind, so a recycled holder reports only its
        // current item.
        itemView.ivTntPremierExclusiveItemIcon.setOnClickListener {
            PremierCardsAdapter.exclusiveCardsClickListener.invoke().onNext(item)
        }
    }
}
