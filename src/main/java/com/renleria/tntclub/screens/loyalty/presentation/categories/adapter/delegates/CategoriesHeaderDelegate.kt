/*
 * Supplies the adapter with a view holder for the header row: each call to createViewHolder builds
 * a new AllItemsHeaderVH attached to the given parent.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.vh.AllItemsHeaderVH

class CategoriesHeaderDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return AllItemsHeaderVH(parent)
    }
}
