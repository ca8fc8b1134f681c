/*
 * Holds one project row of a star's page: the project's id, avatar and title, the star's role in
 * it, and a separator flag that can change after construction.
 */
package com.renleria.tntclub.screens.stars.detail.view_models.impl;

import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;

/** A project of the star, with the star's role there. */
public final class StarDetailProjectModel extends BaseStarDetailViewModel {
    private final String projectId;
    private final String projectAvatar;
    private final String projectTitle;
    private final String roleInProject;
    private boolean addSeparator;

    public StarDetailProjectModel(String projectId, String projectAvatar, String projectTitle, String roleInProject) {
        // The id joins a prefix and the project id, so project "42" gets "project42", which stays
        // apart from the other prefixed row ids.
        super("project" + projectId, StarDetailViewTypes.PROJECT);
        this.projectId = projectId;
        this.projectAvatar = projectAvatar;
        this.projectTitle = projectTitle;
        this.roleInProject = roleInProject;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectAvatar() {
        return projectAvatar;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getRoleInProject() {
        return roleInProject;
    }

    public boolean isAddSeparator() {
        return addSeparator;
    }

    /**
     * This is the only mutable field. It is false until set, so the row has no separator unless
     * this is called with true.
     */
    public void setAddSeparator(boolean addSeparator) {
        this.addSeparator = addSeparator;
    }
}
