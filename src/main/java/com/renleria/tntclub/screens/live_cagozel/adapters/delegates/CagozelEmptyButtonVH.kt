/*
 * Binds an empty-state button by setting its title and wiring a click that sends the item's id to
 * CagozelRvAdapter.buttonOnClickListener.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelRvAdapter

import kotlinx.android.synthetic.main.cagozel_empty_button.view.*

class CagozelEmptyButtonVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.cagozel_empty_button) {

    override fun bind(t: PostType) = with(itemView) {
        val item = t as PostEmptyButtonItem

        item.title?.let {
            btnCagozelEmpty.text = it
        }

        btnCagozelEmpty.setOnClickListener {
            // Unlike CagozelButtonVH, the listener is always set here, and a null id is sent as an
            // empty string.
            CagozelRvAdapter.buttonOnClickListener.invoke().onNext(item.id ?: "")
        }
    }
}
