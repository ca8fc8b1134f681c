/*
 * RecyclerView adapter built on PostAdapter. At construction it registers one delegate per numeric
 * key, and it swaps its item list using a DiffUtil-computed update. The two click callbacks are
 * handed to the balance and category delegates.
 */
package com.renleria.tntclub.featureshop.screens.main.adapters

import androidx.recyclerview.widget.DiffUtil
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.adapters.DiffUtilCallback
import com.renleria.tntclub.featureshop.delegates.ActorDelegate
import com.renleria.tntclub.featureshop.delegates.CabinetBalanceDelegate
import com.renleria.tntclub.featureshop.delegates.CategoryDelegate
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.HeaderDelegate
import com.renleria.tntclub.featureshop.delegates.HintPlateDelegate
import com.renleria.tntclub.featureshop.delegates.ProductDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

class ShopAdapter(onClick: (OrderType) -> Unit,
                  balanceClick: () -> Unit)
    : PostAdapter() {

    init {
        delegates.put(1, CabinetBalanceDelegate(balanceClick))
        delegates.put(3, HeaderDelegate())
        delegates.put(18, HintPlateDelegate())
        delegates.put(10, TitleDelegate())
        delegates.put(11, DescriptionDelegate())
        delegates.put(5, DividerDelegate())
        delegates.put(7, CategoryDelegate(onClick))
        delegates.put(13290107, ProductDelegate())
        delegates.put(944656, ActorDelegate())
        delegates.put(17, SpacingDelegate())
    }

    fun replaceWithDiffUtils(list: List<PostType>) {
        // The snapshot is taken before items is cleared. Without the copy, the diff would compare
        // the new list against contents that have already been replaced.
        val oldItems = items.toList()

        val result = DiffUtil.calculateDiff(DiffUtilCallback(list, oldItems, { p1: PostType, p2: PostType -> p1 == p2 }))

        items.clear()
        items.addAll(list)

        // Dispatch comes after the swap, so the adapter already holds the new list when
        // RecyclerView binds rows. An empty list clears everything and dispatches removals.
        result.dispatchUpdatesTo(this)
    }
}
