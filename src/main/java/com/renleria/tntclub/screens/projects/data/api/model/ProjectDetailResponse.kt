/*
 * Decoded reply to ProjectDetailParams. The header is required, while episodes and seasons are
 * nullable and default to null, so responseToProjectDetailModel passes them on as possibly absent.
 * toString gives the same format a data class generates by default.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

data class ProjectDetailResponse(
    val header: VideoCategory<Project>,
    val episodes: VideoCategory<Episode>? = null,
    val seasons: VideoCategory<Episode>? = null
) {
    override fun toString(): String {
        return "ProjectDetailResponse(header=$header, episodes=$episodes, seasons=$seasons)"
    }
}
