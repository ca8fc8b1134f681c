/*
 * Shows one star result in the toolbar search list with its avatar, name and roles. Tapping the
 * row passes the star's id to the click listener given at construction.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.core.profile.AvatarGlideHelper
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchStarItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

class SearchStarVH(
    private val clickListener: (Long) -> Unit,
    private val parent: ViewGroup
) : BaseViewHolder<ToolbarSearchItem>(parent, R.layout.projects_search_star_vh) {


    init {
        itemView.setOnClickListener {
            onItemClick()
        }
    }

    private fun onItemClick() {
        // The item is read at tap time, so this uses the id of whichever item is bound; any other
        // item type throws ClassCastException.
        clickListener((model as ProjectListSearchStarItem).id)
    }

    override fun bind(model: ToolbarSearchItem) {
        super.bind(model)
        val concreteItem = model as ProjectListSearchStarItem

        // The divider is made visible on every bind so that a recycled holder last used for the
        // final item shows it again; the check below hides it only for the last item.
        itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE

        AvatarGlideHelper.getInstance().loadAvatar(itemView.findViewById<AppCompatImageView>(R.id.ivStarAvatar), concreteItem.avatar)
        itemView.findViewById<AppCompatTextView>(R.id.tvStartName).text = concreteItem.name
        itemView.findViewById<AppCompatTextView>(R.id.tvStarRoles).text = concreteItem.roles

        if (concreteItem.isLastItem) {
            itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        }
    }
}
