/*
 * Request body for loadSubcategories: a header asking only for the title, plus the child shows.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.domain.config.models.RequestParams

class SubcategoriesParams(
    val header: RequestParams,
    val subcategories: RequestParams
)
