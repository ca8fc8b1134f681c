/*
 * Result of loadProjectDetail: a project plus nullable episode and season lists, both typed as
 * lists of Episode.
 */
package com.renleria.tntclub.screens.projects.domain.model

import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Project

data class ProjectDetailVideos(
        val project: Project,
        val episodes: List<Episode>?,
        val seasons: List<Episode>?)
