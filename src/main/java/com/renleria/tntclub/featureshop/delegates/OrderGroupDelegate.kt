/*
 * Shows an order group as a clickable title row and passes its OrderGroup to onClick. The listener
 * is set once per holder and reads currentGroup. bind fills currentGroup and unbind clears it, so
 * a recycled row reports the group of the item it shows now.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup
import com.renleria.tntclub.featureshop.R

class OrderGroupDelegate(private val onClick: (OrderGroup) -> Unit) : AdapterDelegate<PostType> {

    inner class OrderGroupViewHolder(parent: ViewGroup) :
            BaseViewHolder<PostType>(parent, R.layout.item_type_order) {

        private var currentGroup: OrderGroup? = null

        init {
            itemView.setOnClickListener {
                // Clicks on an unbound holder, where currentGroup is null, are ignored.
                currentGroup?.let { onClick(it) }
            }
        }

        override fun bind(item: PostType) {
            // This is a cast: binding any other PostType throws ClassCastException.
            item as OrderGroupViewModel
            itemView.findViewById<TextView>(R.id.tvItemTypeOrderTitle).text = item.title
            currentGroup = item.type
        }

        override fun unbind() {
            currentGroup = null
        }
    }

    override fun createViewHolder(parent: ViewGroup): OrderGroupViewHolder {
        return OrderGroupViewHolder(parent)
    }

}
