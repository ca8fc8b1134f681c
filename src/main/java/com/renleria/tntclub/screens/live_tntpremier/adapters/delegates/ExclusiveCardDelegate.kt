/*
 * Supplies an ExclusiveCardVH for each new row; PremierCardsAdapter registers it under view type
 * 7, the postType of ExclusiveItem.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class ExclusiveCardDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = ExclusiveCardVH(parent)
}
