/*
 * Model for a divider row in the project detail list, carrying an empty string and the
 * PROJECT_DIVIDER view type.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailViewModel

class ProjectDividerModel(): ProjectDetailViewModel("", ProjectDetailViewTypes.PROJECT_DIVIDER)
