/*
 * Creates a CagozelButtonVH for each button row this delegate is asked to inflate.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class CagozelButtonDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return CagozelButtonVH(parent)
    }
}
