/*
 * Cabinet list adapter that maps post type keys 1, 3, 7 and 17 to balance, spinner, order and
 * spacing delegates. It passes the spinner and order click callbacks through to those rows.
 * replaceWithDiffUtils swaps in a new list and emits fine-grained change notifications instead of
 * a full refresh.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.adapters

import androidx.recyclerview.widget.DiffUtil

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup
import com.renleria.tntclub.featureshop.adapters.DiffUtilCallback
import com.renleria.tntclub.featureshop.delegates.CabinetBalanceDelegate
import com.renleria.tntclub.featureshop.delegates.CabinetOrderDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.SpinnerDelegate

class ShopCabinetAdapter(
        spinnerOnClick: (spinnerItem: OrderGroup) -> Unit,
        orderOnCLick: (id: Int) -> Unit
) : PostAdapter() {

    fun replaceWithDiffUtils(list: List<PostType>) {
        // The diff must be computed while items still holds the old list; equals decides content
        // sameness.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(newList = list, oldList = items, compareItems = Any::equals))
        result.dispatchUpdatesTo(this)
        // The list is mutated in place after dispatching, so the adapter keeps its same items
        // object.
        items.clear()
        items.addAll(list)
    }

    init {
        delegates.put(1, CabinetBalanceDelegate())
        delegates.put(3, SpinnerDelegate(spinnerOnClick))
        delegates.put(7, CabinetOrderDelegate(orderOnCLick))
        delegates.put(17, SpacingDelegate())
    }
}
