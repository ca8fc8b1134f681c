/*
 * Holds a single project's detail screen data: header, detail row, episode rows and season rows,
 * as built by ProjectDetailMapper.mapProjectDetail.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel
import com.renleria.tntclub.screens.video.domain.model.Project

data class DetailVideoModel(
    val header: Project,
    val projectDetailModel: ProjectDetailModel?,
    val episodes: List<ProjectDetailVideoModel>?,
    val seasons: List<ProjectDetailVideoModel>?
)
