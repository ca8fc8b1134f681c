/*
 * Shows one premier card's cover and title, and on click publishes the bound VideoItem to the
 * cards adapter's shared click stream.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremierCardsAdapter
import javax.inject.Inject

class PremierCardVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.tntpremier_premiers_item) {

    /**
     * Must be injected before bind runs, or the lateinit access throws.
     */
    @Inject
    lateinit var premierGlideHelper: PremierGlideHelper

    private lateinit var videoItem: VideoItem

    init {
        // The listener is set once per holder but reads videoItem at click time, so a recycled
        // holder reports its latest bound item, and a click before any bind throws.
        itemView.setOnClickListener {
            PremierCardsAdapter.premiersCardsClickListener().onNext(videoItem)
        }
    }

    override fun bind(item: PostType) {
        with(itemView) {
            videoItem = item as VideoItem

            premierGlideHelper.loadPremierCard(videoItem.cover, findViewById<ImageView>(com.renleria.tntclub.R.id.ivPremiersItemIcon))

            findViewById<TextView>(com.renleria.tntclub.R.id.tvPremiersItemTitle).text = videoItem.title
        }
    }
}
