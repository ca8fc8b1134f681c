/*
 * Reply to SubcategoriesParams. The header stays a raw CategoryType, from whose first result
 * ProjectsMapper reads only "title", while the child shows arrive decoded as Subcategory items.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import com.renleria.tntclub.screens.video.domain.model.Subcategory
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

data class SubcategoriesResponse(
    val header: CategoryType,
    val subcategories: VideoCategory<Subcategory>
)
