/*
 * Stateless adapter delegate that creates a SubTitleViewHolder for each row requested. Binding
 * happens in the holder.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class SubTitleDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return SubTitleViewHolder(parent)
    }
}
