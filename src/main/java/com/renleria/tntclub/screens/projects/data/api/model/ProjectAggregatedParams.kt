/*
 * Request body with header and subcategories queries, sent through
 * getAggregatedProjectDetailRequest.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.domain.config.models.RequestParams

class ProjectAggregatedParams(
    val header: RequestParams,
    val subcategories: RequestParams
)
