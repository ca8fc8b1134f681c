package com.renleria.tntclub.featureshop.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists: items are the same when [compareItems] says so, and their contents are the same
 * when they are equal.
 */
class DiffUtilCallback<T>(
        private val newList: List<T>,
        private val oldList: List<T>,
        private val compareItems: (T, T) -> Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            compareItems(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
}
