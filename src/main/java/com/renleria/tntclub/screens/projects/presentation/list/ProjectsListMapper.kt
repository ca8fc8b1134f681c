/*
 * Converts a list of Project into PostProject wrappers as an Rx Function, so it can be passed
 * straight to map.
 */
package com.renleria.tntclub.screens.projects.presentation.list

import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject

import io.reactivex.functions.Function

class ProjectsListMapper:
    Function<List<Project>, List<PostProject>> {

    override fun apply(projects: List<Project>): List<PostProject> {
        // Keeps one wrapper per project in the same order; empty input gives an empty list.
        return projects.map {
            PostProject(
                project = it
            )
        }
    }
}
