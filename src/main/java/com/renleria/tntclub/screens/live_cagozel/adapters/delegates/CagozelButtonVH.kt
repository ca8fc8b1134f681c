/*
 * Binds a button row by setting its text from the item's title and wiring a click that sends the
 * item's id to CagozelRvAdapter.buttonOnClickListener.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelRvAdapter

import kotlinx.android.synthetic.main.cagozel_button.view.*

class CagozelButtonVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.cagozel_button){

    override fun bind(t: PostType): Unit = with(itemView) {
        // The bound value must be a PostCagozelButtonItem, or this cast throws.
        val item = t as PostCagozelButtonItem

        item.title?.let {
            btnCagozelItem.text = it
        }

        // When id is null, no click listener is set during this bind.
        item.id?.let { id ->
            btnCagozelItem?.setOnClickListener {
                CagozelRvAdapter.buttonOnClickListener.invoke().onNext(id)
            }
        }
    }
}
