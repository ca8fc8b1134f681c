package com.renleria.tntclub.bonusvote.adapters

import android.support.v7.util.DiffUtil

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType

class BonusVoteAdapter(vararg delegates: BaseDelegate) : PostAdapter()
{
    init
    {
        // Each delegate is registered under its own id.
        delegates.forEach { delegate ->
            getDelegates().put(delegate.id, delegate)
        }
    }

    fun replaceWithDiffUtils(input: List<PostType>)
    {
        // snapshot of the current items before they are replaced
        val oldList = ArrayList(getItems())

        // The diff is computed against the snapshot before items are swapped, and updates are
        // dispatched only after the new items are in place.
        val diffResult = DiffUtil.calculateDiff(
                PostDiffUtilCallback(oldList, input))
        getItems().clear()
        getItems().addAll(input)
        diffResult.dispatchUpdatesTo(this)
    }
}
