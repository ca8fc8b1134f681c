/*
 * Rewrites the opening parameters of a project detail screen through a fixed list of rules, each
 * made of a predicate and a creator for the replacement triple. changeOpeningParameters applies
 * the first rule whose predicate matches and otherwise returns its input unchanged.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect

class CrutchLoadProjectDetails {

    /**
     * Built on first use; order matters because only the first matching rule applies.
     */
    private val crutches: List<Crutch> by lazy {
        listOf(
            // Project 2325 opened from the projects list is loaded as non-aggregate
            Crutch(
                predicate = { projectId: String, _: Boolean, redirect: ProjectDetailRedirect ->
                    projectId == "2325" && redirect == ProjectDetailRedirect.PROJECTS
                },
                creator = { projectId: String, _: Boolean, redirect: ProjectDetailRedirect ->
                    Triple(projectId, false, redirect)
                }
            )
        )
    }

    fun changeOpeningParameters(
        projectId: String,
        aggregate: Boolean,
        redirectFrom: ProjectDetailRedirect
    ): Triple<String, Boolean, ProjectDetailRedirect> {

        // Example: ("2325", true, PROJECTS) becomes ("2325", false, PROJECTS), while ("2325",
        // true, VIDEO) passes through unchanged.
        val crutch = crutches.firstOrNull { it.predicate(projectId, aggregate, redirectFrom) }
        if (crutch != null)
            return crutch.creator(projectId, aggregate, redirectFrom)
        else
            return Triple(projectId, aggregate, redirectFrom)
    }

    private class Crutch(
        val predicate: (String, Boolean, ProjectDetailRedirect) -> Boolean,
        val creator: (String, Boolean, ProjectDetailRedirect) -> Triple<String, Boolean, ProjectDetailRedirect>
    )
}
