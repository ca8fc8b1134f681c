/*
 * Declares the presenter's two delivery callbacks: displayProjects after a load, updateProjects
 * after a like.
 */
package com.renleria.tntclub.screens.projects.presentation.list

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject

interface ProjectsListView: FragmentView {
    fun displayProjects(projects: List<PostProject>)
    fun updateProjects(projects: List<PostProject>)
}
