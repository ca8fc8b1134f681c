/*
 * Adapter delegate that builds a new ExclusiveItemVH on the given parent for each holder it is
 * asked for. It keeps no state.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class TntPremierExclusivesListDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = ExclusiveItemVH(parent)

}
