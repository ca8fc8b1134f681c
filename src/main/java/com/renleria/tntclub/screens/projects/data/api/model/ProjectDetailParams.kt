/*
 * Request body with three queries whose keys come back unchanged in ProjectDetailResponse;
 * loadProjectDetail fills it.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.domain.config.models.RequestParams

data class ProjectDetailParams(
    val header: RequestParams,
    val episodes: RequestParams,
    val seasons: RequestParams
)
