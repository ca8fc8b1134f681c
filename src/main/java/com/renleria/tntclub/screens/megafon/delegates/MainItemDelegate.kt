/*
 * Creates a MainItemVH for each row and passes it the click listener given at construction; a null
 * listener is replaced with an empty lambda, so clicks then do nothing.
 */
package com.renleria.tntclub.screens.megafon.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.views.MainItemVH

class MainItemDelegate(private val itemClickListener: ((String) -> Unit)?): AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return MainItemVH(parent, itemClickListener ?: {})
    }
}
