/*
 * Shows a balance row. bind casts the item to CabinetBalanceViewModel and puts value in the value
 * text. For the title text, it passes leftTitle through ifEmpty with the cabinet balance title
 * string. The row's click listener is set once when the holder is created and calls the delegate's
 * onClick, which does nothing by default.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.util.ifEmpty
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_cabinet_balance.view.*

class CabinetBalanceDelegate(private val onClick: () -> Unit = {}) : AdapterDelegate<PostType> {

    inner class CabinetBalanceVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_cabinet_balance) {

        @Inject
        lateinit var resourceUtils: ResourceUtils

        @Inject
        lateinit var viewUtilsKt: ViewUtilsKt

        /**
         * The listener is set once per holder rather than on every bind, because the callback
         * never depends on the bound item.
         */
        init {
            itemView.setOnClickListener { onClick() }
        }

        override fun bind(item: PostType) {
            item as CabinetBalanceViewModel
            itemView.apply {
                tvItemCabinetBalanceValue.text = item.value
                tvItemCabinetBalanceTitle.text = item.leftTitle.ifEmpty(
                        itemView.resources.getString(R.string.tntshop_cabinet_balance_title))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CabinetBalanceVH {
        return CabinetBalanceVH(parent)
    }
}
