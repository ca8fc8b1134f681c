/*
 * Creates view holders for category rows; createViewHolder returns a fresh CategoryVH for the
 * parent, which later receives PostCategory items through bind.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.vh.CategoryVH

class CategoryDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return CategoryVH(parent)
    }
}
