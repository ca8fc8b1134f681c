/*
 * Request body pairing a header show query with a child-show query, sent by
 * loadAggregatedVideoProjectDetail.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.domain.config.models.RequestParams

class ProjectAggregatedDetailParams(
    val header: RequestParams,
    val subcategories: RequestParams
)
