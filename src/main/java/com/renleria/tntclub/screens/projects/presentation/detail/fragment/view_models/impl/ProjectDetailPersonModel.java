/*
 * Row model for one person of the project. Its id is "person" plus the person's id, so the same
 * person gets the same row id on every build, and the person must be non-null. The showDivider and
 * first flags start false and are set by whoever assembles the list. first can be turned on but
 * never back off.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl;

import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;
import com.renleria.tntclub.screens.video.domain.model.Person;

/**
 * A person of the project, with the name of the role in this project when there is one.
 */
public final class ProjectDetailPersonModel extends ProjectDetailViewModel {
    private final Person person;
    private final String role;
    private boolean showDivider;
    private boolean first;

    public ProjectDetailPersonModel(Person person, String role) {
        super("person" + person.getId(), ProjectDetailViewTypes.PERSON);
        this.person = person;
        this.role = role;
    }

    public Person getPerson() {
        return person;
    }

    public String getRole() {
        return role;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst() {
        first = true;
    }
}
