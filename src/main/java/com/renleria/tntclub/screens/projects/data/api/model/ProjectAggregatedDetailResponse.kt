/*
 * Decoded reply to ProjectAggregatedDetailParams: the header holds the requested show and
 * subcategories holds its child shows. Unlike the detail replies, both fields are declared
 * non-null.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.Subcategory
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

class ProjectAggregatedDetailResponse(
    val header: VideoCategory<Project>,
    val subcategories: VideoCategory<Subcategory>
)
