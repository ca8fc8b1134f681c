/*
 * Renders a header row of the toolbar search list by putting the item's header text into the
 * layout's single header text view.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchHeaderItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

class SearchHeaderVH(
    private val parent: ViewGroup
) : BaseViewHolder<ToolbarSearchItem>(parent, R.layout.projects_search_header_vh) {

    override fun bind(model: ToolbarSearchItem) {
        super.bind(model)
        // The cast throws ClassCastException if this holder is bound to any other kind of search
        // item.
        val concreteItem = model as ProjectListSearchHeaderItem

        itemView.findViewById<AppCompatTextView>(R.id.tvHeader)
            .text = concreteItem.headerText
    }
}
