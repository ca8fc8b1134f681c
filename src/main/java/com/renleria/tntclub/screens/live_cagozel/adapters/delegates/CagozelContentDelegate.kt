/*
 * Creates a CagozelContentVH for each content row this delegate is asked to inflate.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class CagozelContentDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return CagozelContentVH(parent)
    }
}
