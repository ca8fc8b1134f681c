package com.renleria.tntclub.screens.projects.presentation.list.adapter

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType

class ProjectListAdapter : PostAdapter() {
    init {
        // Registers the project card (ProjectVH) under view type 2, the type of PostProject.
        delegates.append(2, object : AdapterDelegate<PostType> {
            override fun createViewHolder(parent: ViewGroup) = ProjectVH(parent)
        })
    }
}
