/*
 * Result of loadAggregatedProjects: a project plus its subcategories, where the list may be null
 * as well as empty.
 */
package com.renleria.tntclub.screens.projects.domain.model

import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.Subcategory

data class ProjectDetailSubcategories(val project: Project,
                                      val subcategory: List<Subcategory>?)
