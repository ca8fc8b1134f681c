/*
 * Keeps the project list in the inherited key-value store under one fixed key: saveProjects puts
 * it there and the projects getter reads it back, cast to List<Project>.
 */
package com.renleria.tntclub.screens.projects.data.local

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.screens.video.domain.model.Project

class ProjectsPersistWorker : BasePersistWorker() {
    val projects: List<Project>
        get() = get(PROJECTS_KEY) as List<Project>

    fun saveProjects(projects: List<Project>?) {
        put(PROJECTS_KEY, projects)
    }

    companion object {
        private const val PROJECTS_KEY = "projects_list"
    }
}
