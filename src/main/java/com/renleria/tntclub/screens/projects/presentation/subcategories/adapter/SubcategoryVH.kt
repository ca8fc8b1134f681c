/*
 * View holder that shows a PostSubcategory's title and, on tap, emits a ProjectModel with its id
 * and aggregate flag to the adapter's shared click listener.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories.adapter

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import kotlinx.android.synthetic.main.project_subproject_holder.view.*

class SubcategoryVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.project_subproject_holder) {

    // Set by bind; a tap before the first bind throws because the property is still uninitialized.
    lateinit var model: PostSubcategory

    init {
        itemView.setOnClickListener { SubcategoriesAdapter.subcategoryClickListener.invoke().onNext(ProjectModel(model.id, model.aggregate)) }
    }

    override fun bind(item: PostType) {
        model = item as PostSubcategory
        itemView.title.text = model.title
    }

}
