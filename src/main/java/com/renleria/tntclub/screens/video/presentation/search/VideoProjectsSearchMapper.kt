/*
 * Turns each Project into a ProjectsListSearchItem, one for one and in order, as an RxJava
 * Function for the presenter's map.
 */
package com.renleria.tntclub.screens.video.presentation.search

import com.renleria.tntclub.screens.video.domain.model.Project

import io.reactivex.functions.Function

class VideoProjectsSearchMapper : Function<List<Project>, List<ProjectsListSearchItem>> {
    /**
     * A null title becomes an empty string, so that item matches only empty search text.
     */
    override fun apply(projects: List<Project>): List<ProjectsListSearchItem> = projects.map { project ->
        ProjectsListSearchItem(
            project.id,
            project.aggregate,
            project.avatarImage,
            project.title ?: "",
            project.text,
            project.image,
            project.liked,
            project.likesCount,
            project.aspectRatio
        )
    }
}
