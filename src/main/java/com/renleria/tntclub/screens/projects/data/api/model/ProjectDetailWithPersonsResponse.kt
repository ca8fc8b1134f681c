/*
 * Decoded reply to ProjectDetailWithPersonsParams, with keys matching the request. Only the header
 * is required. Persons and episodes are nullable with null defaults, so callers must handle either
 * list being absent. toString gives the same format a data class generates by default.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Person
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

data class ProjectDetailWithPersonsResponse(
    val header: VideoCategory<Project>,
    val persons: VideoCategory<Person>? = null,
    val episodes: VideoCategory<Episode>? = null
) {
    override fun toString(): String {
        return "ProjectDetailWithPersonsResponse(header=$header, persons=$persons, episodes=$episodes)"
    }
}
