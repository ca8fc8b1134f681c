/*
 * Holds an aggregate project's detail screen data: the header project, its detail row and one row
 * per subproject, as built by ProjectDetailMapper.mapAggregatedProjects.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectSubprojectModel
import com.renleria.tntclub.screens.video.domain.model.Project

data class DetailSubcategoriesVideoModel(
    val header: Project,
    val projectDetailModel: ProjectDetailModel?,
    val subprojects: List<ProjectSubprojectModel>?
)
