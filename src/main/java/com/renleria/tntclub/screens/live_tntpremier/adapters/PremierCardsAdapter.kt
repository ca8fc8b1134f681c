/*
 * Routes posts inside the nested card list by view type. Type 2 goes to PremierCardDelegate and
 * type 7 to ExclusiveCardDelegate, so an ExclusiveItem (postType 7) becomes an ExclusiveCardVH.
 * The companion listeners are single shared instances, so every adapter and holder sends card
 * clicks into the same two streams.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveCardDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PremierCardDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.VideoItem

class PremierCardsAdapter : PostAdapter() {

    init {
        // keys are post view types
        delegates.let {
            it.append(2, PremierCardDelegate())
            it.append(7, ExclusiveCardDelegate())
        }
    }

    companion object {
        val premiersCardsClickListener: ViewHolderListener<VideoItem> = ViewHolderListener()
        val exclusiveCardsClickListener: ViewHolderListener<ExclusiveItem> = ViewHolderListener()
    }

}
