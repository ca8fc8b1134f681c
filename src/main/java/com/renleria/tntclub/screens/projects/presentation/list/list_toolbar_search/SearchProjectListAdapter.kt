/*
 * Shows project search suggestions as three row kinds: headers, projects and stars.
 * getItemViewType maps each item class to a number, and onCreateViewHolder builds the holder for
 * that number, so the two tables must change together. Any other item class or number throws. Star
 * rows receive the click callback given to the constructor.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchHeaderItem
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchProjectItem
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchStarItem
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh.SearchHeaderVH
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh.SearchProjectVH
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh.SearchStarVH
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

class SearchProjectListAdapter(
    private val starClickListener: (starId: Long) -> Unit
) : ToolbarSearchAdapter<ToolbarSearchItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ToolbarSearchItem> =

        when (viewType) {
            0 -> SearchHeaderVH(parent)
            1 -> SearchProjectVH(parent)
            2 -> SearchStarVH(starClickListener, parent)
            else -> throw RuntimeException("SearchProjectListAdapter - Invalid view type")
        }

    /**
     * Binds the item at the same position in the base adapter's suggestions list that
     * getItemViewType reads.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ToolbarSearchItem>, position: Int) =
        holder.bind(suggestions[position])

    override fun getItemViewType(position: Int) =
        when (suggestions[position]) {
            is ProjectListSearchHeaderItem -> 0
            is ProjectListSearchProjectItem -> 1
            is ProjectListSearchStarItem -> 2
            else -> throw RuntimeException("SearchProjectListAdapter - Invalid ItemViewType")
        }

    companion object {

        @JvmField
        val projectsSearchListener: ViewHolderListener<ProjectModel> = ViewHolderListener()

    }

}
