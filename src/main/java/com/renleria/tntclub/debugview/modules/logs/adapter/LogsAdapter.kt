/*
 * Shows log rows: key 11 goes to LogDelegate, and updateList diffs new against current items,
 * replaces them, then sends the changes.
 */
package com.renleria.tntclub.debugview.modules.logs.adapter

import androidx.collection.set
import androidx.recyclerview.widget.DiffUtil
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogDelegate
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel
import com.renleria.tntclub.domain.entity.PostType

class LogsAdapter(onLogClick: (LogViewModel) -> Unit) : PostAdapter() {

    init {
        // Key 11 matches LogViewModel.postType.
        delegates[11] = LogDelegate(onLogClick)
    }

    fun updateList(newList: List<PostType>) {
        // Runs before items is cleared, since the callback reads items as the old list.
        val result = DiffUtil.calculateDiff(PostTypeDiffUtilCallBack(newList, items, this::areItemsTheSame))
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    private fun areItemsTheSame(oldItem: PostType, newItem: PostType) = oldItem == newItem
}
