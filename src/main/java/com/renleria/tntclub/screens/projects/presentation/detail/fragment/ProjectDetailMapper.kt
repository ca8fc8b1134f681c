/*
 * Converts the three domain results for a project detail screen into presentation models, one
 * method per shape: subprojects, episodes with seasons, or persons with episodes. Each method
 * wraps the project header in a ProjectDetailModel and maps every list element to exactly one row
 * model, keeping the source order.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailPersons
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailSubcategories
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailVideos
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectSubprojectModel

/**
 * Turns the loaded project into the rows of the detail list. Absent lists become empty ones; a
 * person's role is its nickname for this project.
 */
class ProjectDetailMapper {

    fun mapAggregatedProjects(model: ProjectDetailSubcategories) = DetailSubcategoriesVideoModel(
        model.project,
        ProjectDetailModel(model.project),
        model.subcategory.orEmpty().map { ProjectSubprojectModel(it) }
    )

    /**
     * Episodes and seasons both become ProjectDetailVideoModel rows but stay in separate lists.
     */
    fun mapProjectDetail(model: ProjectDetailVideos) = DetailVideoModel(
        model.project,
        ProjectDetailModel(model.project),
        model.episodes.orEmpty().map { ProjectDetailVideoModel(it) },
        model.seasons.orEmpty().map { ProjectDetailVideoModel(it) }
    )

    /**
     * Persons and episodes are mapped with no null handling, and the episodes land in the seasons
     * field. A person whose nickNames map is null or has no entry for the header id gets null as
     * the second argument.
     */
    fun mapProjectDetailWithPersons(model: ProjectDetailPersons) = DetailPersonsModel(
        model.header,
        ProjectDetailModel(model.header),
        model.persons.map { ProjectDetailPersonModel(it, it.nickNames?.get(model.header.id)) },
        model.episodes.map { ProjectDetailVideoModel(it) }
    )
}
