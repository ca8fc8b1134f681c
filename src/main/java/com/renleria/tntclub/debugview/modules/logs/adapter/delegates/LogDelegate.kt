/*
 * Builds view holders for log rows: each LogVH keeps its bound LogViewModel so a tap can pass it
 * to onLogClick, and unbind clears it.
 */
package com.renleria.tntclub.debugview.modules.logs.adapter.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.domain.entity.PostType

class LogDelegate(private val onLogClick: (LogViewModel) -> Unit) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return LogVH(parent)
    }

    /**
     * Inner class, so holders reach the delegate's onLogClick.
     */
    inner class LogVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_log) {

        private var item: LogViewModel? = null

        init {
            itemView.setOnClickListener {
                item?.let(onLogClick)
            }
        }

        override fun bind(item: PostType) {
            // Stored before binding so a click after bind sees this item; rows always show the
            // short form.
            this@LogVH.item = item as LogViewModel
            itemView.bind(item, true)
        }

        override fun unbind() {
            item = null
        }
    }
}
