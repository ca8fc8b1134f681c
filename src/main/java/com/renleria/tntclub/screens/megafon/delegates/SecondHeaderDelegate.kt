/*
 * Chooses the view holder type from the classId fixed at construction, so every holder that one
 * delegate instance creates is of the same type.
 */
package com.renleria.tntclub.screens.megafon.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.views.SecondHeaderVH
import com.renleria.tntclub.screens.projects.presentation.list.adapter.ProjectVH

class SecondHeaderDelegate(val classId: Int) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        // Only 0 yields a SecondHeaderVH; any other value, such as 1 or -1, falls through to
        // ProjectVH.
        return when (classId) {
            0 -> {
                SecondHeaderVH(parent)
            }
            else -> {
                ProjectVH(parent)
            }
        }
    }
}
