/*
 * Draws the add-address row from item_add_address and forwards a tap anywhere on the row to the
 * onClick callback given by the adapter.
 */
package com.renleria.tntclub.featureshop.screens.posters.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

class AddNewAddressDelegate(val onClick: () -> Unit) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = AddNewAddressVH(parent)

    inner class AddNewAddressVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_add_address) {

        init {
            // The listener is set once per holder rather than in bind, which shows no item data,
            // so recycled rows keep it.
            itemView.setOnClickListener { onClick() }
        }

        override fun bind(item: PostType) {

        }
    }

}
