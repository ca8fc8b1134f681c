/*
 * Spinner row: a tap opens a popup of the bound order groups, and picking one retitles the row,
 * closes the popup and hands the group to orderGroupOnClick. unbind drops the groups and closes
 * any open popup.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.view.PopupList
import kotlinx.android.synthetic.main.item_spinner.view.tvItemCabinetSpinnerTitle

class SpinnerDelegate(
        private val orderGroupOnClick: (OrderGroup) -> Unit
) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return SpinnerViewHolder(parent)
    }

    inner class SpinnerViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_spinner) {

        private var orderGroups: List<OrderGroupViewModel>? = null
        /**
         * Returned by createAndShow, and calling it dismisses the popup currently shown. Null when
         * none is open.
         */
        private var closePopupList: (() -> Unit)? = null

        /**
         * Built on the first tap with bound groups and reused for later taps on the same holder.
         */
        private val popupList by lazy { createPopup() }

        init {
            itemView.setOnClickListener {
                val groups = orderGroups
                if (groups != null) {
                    // Dismisses any earlier popup so at most one from this holder is open. Taps
                    // before a bind, while the groups are null, do nothing.
                    closePopupList?.invoke()
                    closePopupList = popupList.createAndShow(it, groups)
                }
            }
        }

        override fun bind(item: PostType) = with(itemView) {
            item as SpinnerViewModel
            orderGroups = item.orderGroups
            tvItemCabinetSpinnerTitle.text = item.current
        }

        override fun unbind() {
            orderGroups = null
            closePopupList?.invoke()
            closePopupList = null
        }

        private fun createPopup(): PopupList {
            return PopupList(object : PostAdapter() {
                init {
                    delegates.put(10, OrderGroupDelegate { type ->
                        runCatching {
                            // Shows the picked group's title, or null if no bound group has that
                            // type. Any exception thrown here is swallowed by runCatching.
                            itemView.tvItemCabinetSpinnerTitle.text = orderGroups?.find { it.type == type }?.title
                        }
                        closePopupList?.invoke()
                        closePopupList = null
                        orderGroupOnClick(type)
                    })
                }
            })
        }
    }
}
