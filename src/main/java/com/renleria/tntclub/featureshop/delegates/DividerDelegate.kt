/*
 * Supplies a DividerViewHolder for each divider row; that holder's bind uses isSimple to decide
 * whether the circle shows.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class DividerDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = DividerViewHolder(parent)
}
