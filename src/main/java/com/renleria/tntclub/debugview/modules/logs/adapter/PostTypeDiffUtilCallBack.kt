/*
 * Feeds DiffUtil two lists: item identity comes from the passed function, content sameness from
 * equals.
 */
package com.renleria.tntclub.debugview.modules.logs.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Takes the new list first and the old second; swapping them would reverse inserts and removals.
 */
class PostTypeDiffUtilCallBack<R>(
        private val newList: List<R>,
        private val oldList: List<R>,
        private val areItemTheSame: (item1: R, item2: R) -> Boolean
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // For LogViewModel, equals skips color and onlyMessage.
        return oldItem == newItem
    }
}
