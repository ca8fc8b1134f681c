/*
 * Wraps the project for ProjectInfoViewHolder. Its id is "info" plus the project id, so project 42
 * gives "info42". The project must be non-null, because the constructor reads its id.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;
import com.renleria.tntclub.screens.video.domain.model.Project;

/**
 * The info row at the top of the list: the project's text.
 */
public final class ProjectDetailModel extends ProjectDetailViewModel {
    private final Project project;

    public ProjectDetailModel(Project project) {
        super("info" + project.getId(), ProjectDetailViewTypes.INFO);
        this.project = project;
    }

    public Project getProject() {
        return project;
    }
}
