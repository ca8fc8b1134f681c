/*
 * View holder for divider rows that passes its parent and the project_episods_header_view_holder
 * layout to BaseViewHolder, with no binding of its own.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder

class ProjectDividerViewHolder(val parent: ViewGroup) :
    BaseViewHolder<ProjectDividerModel>(parent, R.layout.project_episods_header_view_holder)
