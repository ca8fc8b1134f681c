/*
 * Holds the data for a detail screen that lists persons: the project header, its detail row,
 * person rows and seasons. ProjectDetailMapper fills seasons from the loaded episodes.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel
import com.renleria.tntclub.screens.video.domain.model.Project

class DetailPersonsModel(
    val header: Project,
    val projectDetail: ProjectDetailModel?,
    val persons: List<ProjectDetailPersonModel>?,
    val seasons: List<ProjectDetailVideoModel>?
) {
}
