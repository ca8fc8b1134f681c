/*
 * Creates a ButtonVH bound to the given parent for every row this delegate handles, and returns it
 * to the adapter as a PostType view holder.
 */
package com.renleria.tntclub.screens.megafon.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.views.ButtonVH

class ButtonDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return ButtonVH(parent)
    }
}
