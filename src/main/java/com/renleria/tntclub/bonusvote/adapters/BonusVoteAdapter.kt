/*
 * Builds a PostAdapter from the given delegates, registering each one under its id. It replaces
 * the displayed item list by diffing a snapshot of the old items against the new list with
 * DiffUtil, then dispatching the resulting change events.
 */
package com.renleria.tntclub.bonusvote.adapters

import androidx.recyclerview.widget.DiffUtil

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType

class BonusVoteAdapter(vararg delegates: BaseDelegate) : PostAdapter()
{
    init
    {
        delegates.forEach { delegate ->
            this.delegates.put(delegate.id, delegate)
        }
    }

    fun replaceWithDiffUtils(input: List<PostType>)
    {
        // snapshot of the current items before they are replaced
        val oldList = ArrayList(items)

        // calculateDiff runs synchronously on the calling thread, so large lists cost time here.
        val diffResult = DiffUtil.calculateDiff(
                PostDiffUtilCallback(oldList, input))
        // The items are swapped before dispatching so that any rebinds triggered by the update
        // events read the new list.
        items.clear()
        items.addAll(input)
        diffResult.dispatchUpdatesTo(this)
    }
}
