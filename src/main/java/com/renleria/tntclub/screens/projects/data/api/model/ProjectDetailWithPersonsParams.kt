/*
 * Request body for loadProjectDetailWithPersons: a show header, its persons and its episode list.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.domain.config.models.RequestParams

class ProjectDetailWithPersonsParams(
    val header: RequestParams,
    val persons: RequestParams,
    val episodes: RequestParams
)
