/*
 * Bundles a project header with its persons and episodes, the result of
 * loadProjectDetailWithPersons in both the repository and use case; neither list is nullable.
 */
package com.renleria.tntclub.screens.projects.domain.model

import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Person
import com.renleria.tntclub.screens.video.domain.model.Project

data class ProjectDetailPersons(val header: Project,
                                val persons: List<Person>,
                                val episodes: List<Episode>)
