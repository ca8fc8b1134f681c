/*
 * Names the screen a project detail was opened from: video or projects.
 */
package com.renleria.tntclub.screens.projects.presentation.detail

enum class ProjectDetailRedirect {
    VIDEO,
    PROJECTS
}
