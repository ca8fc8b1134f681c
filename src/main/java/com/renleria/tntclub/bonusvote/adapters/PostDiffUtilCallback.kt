/*
 * Compares two PostType lists by position for DiffUtil, using equals for both item identity and
 * content.
 */
package com.renleria.tntclub.bonusvote.adapters

import androidx.recyclerview.widget.DiffUtil

import com.renleria.tntclub.domain.entity.PostType

class PostDiffUtilCallback(
        private val oldList: List<PostType>,
        private val newList: List<PostType>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Because identity uses full equality, a data-class item whose fields changed is reported as a
     * removal plus an insertion, not as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
            = oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * The check repeats areItemsTheSame, so it returns true for every pair DiffUtil has already
     * matched.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int)
            = oldList[oldItemPosition] == newList[newItemPosition]
}
