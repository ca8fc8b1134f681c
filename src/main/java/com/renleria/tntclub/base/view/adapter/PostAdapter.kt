/*
 * Keeps a mutable list of PostType items and renders each one through an AdapterDelegate chosen by
 * its postType, which also serves as the view type. The update methods differ only in how they
 * tell RecyclerView about changes: ranges, a full refresh, one changed item, a DiffUtil diff, or
 * change payloads. Subclasses must register a delegate for every postType they show.
 */
package com.renleria.tntclub.base.view.adapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.domain.entity.PostType

open class PostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items: MutableList<PostType> = mutableListOf()
    /**
     * Keys are the view-type ints returned by getItemViewType.
     */
    protected val delegates = SparseArrayCompat<AdapterDelegate<PostType>>()

    fun add(input: List<PostType>) {
        val oldSize = items.size
        items.addAll(input)
        // For example, with 3 items and 2 added, positions 3 and 4 are reported as inserted.
        notifyItemRangeInserted(oldSize, input.size)
    }

    fun replace(input: List<PostType>) {
        val oldSize = items.size
        items.clear()
        // The removal is reported before the new items are added, so RecyclerView first sees an
        // empty list.
        notifyItemRangeRemoved(0, oldSize)
        items.addAll(input)
        notifyItemRangeInserted(0, items.size)
    }

    fun replaceAll(input: List<PostType>) {
        items.clear()
        items.addAll(input)
        notifyDataSetChanged()
    }

    fun change(type: PostType) {
        // Matching uses equals, and only the first equal item is swapped for the new instance at
        // the same index.
        if (items.contains(type)) {
            val position = items.indexOf(type)
            items.removeAt(position)
            items.add(position, type)
            notifyItemChanged(position)
        }
    }

    fun replaceAt(
        type: PostType,
        position: Int,
    ) {
        // position must be in 0 until items.size, otherwise an IndexOutOfBoundsException is
        // thrown.
        items[position] = type
        notifyItemChanged(position)
    }

    fun diffUtilsReplace(list: List<PostType>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(PostDiffUtilCallback(items, list))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(list)
    }

    /**
     * Sends a payload change for each position both lists share, then inserts or removes the tail.
     * For example, 4 old and 6 new items give changes at 0 to 3 and inserts at 4 to 5; 4 old and 2
     * new items give changes at 0 to 1 and removes at 2 to 3.
     */
    fun replaceWithPayloads(list: List<PostType>) {
        val oldSize = items.size
        items.clear()
        items.addAll(list)
        list.forEachIndexed { index, postType ->
            if (index < oldSize) notifyItemChanged(index, postType)
        }
        if (list.size > oldSize) {
            notifyItemRangeInserted(oldSize, list.size - oldSize)
        } else if (list.size < oldSize) {
            notifyItemRangeRemoved(list.size, oldSize - list.size)
        }
    }

    /**
     * Both checks use equals, so an item whose content changed counts as a removal plus an
     * insertion rather than a change.
     */
    inner class PostDiffUtilCallback(private val oldList: List<PostType>, private val newList: List<PostType>): DiffUtil.Callback() {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<PostType> = delegates[viewType]!!.createViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].postType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as BaseViewHolder<PostType>).bind(items[position])
    }

    /**
     * Gives the holder a chance to release what bind set up before it is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseViewHolder<PostType>
        viewHolder.unbind()
    }

}
