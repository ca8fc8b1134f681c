/*
 * Lets DiffUtil compare two list snapshots position by position, judging both item identity and
 * item contents with the elements' equals.
 */
package com.renleria.tntclub.screens.feed.adapter

import androidx.recyclerview.widget.DiffUtil

class DiffUtilCallBack<T>(private val oldList: List<T>, private val newList: List<T>)
    : DiffUtil.Callback() {

    private val areItemsTheSame: ((T, T) ->Boolean)? = null

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int):Boolean {
        // Since == binds tighter than ?:, a missing comparator lambda falls back to plain
        // equality, so two items count as the same only when they are equal.
        return areItemsTheSame?.invoke(oldList[oldItemPosition], newList[newItemPosition])
            ?: run { oldList[oldItemPosition] } == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }


}
