/*
 * Builds a new CagozelContentDescriptionVH for the given parent on each createViewHolder call, for
 * PostType items routed to this delegate.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class CagozelContentDescriptionDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = CagozelContentDescriptionVH(parent)
}
