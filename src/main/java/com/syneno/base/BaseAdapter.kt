/*
 * Binds each position's item from a list through a BaseVH subclass.
 */
package com.syneno.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, H : BaseVH<T>>(private var list: MutableList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders made by subclasses must be BaseVH<T>; the unchecked cast fails otherwise.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseVH<T>).bind(list[position])
    }

    /**
     * Clears and refills the list instance passed to the constructor, notifying a full removal and
     * then a full insertion.
     */
    fun setList(list: List<T>) {
        val listSize = this.list.size
        this.list.clear()
        notifyItemRangeRemoved(0, listSize)
        this.list.addAll(list)
        notifyItemRangeInserted(0, list.size)
    }

    override fun getItemCount(): Int = list.size

}
