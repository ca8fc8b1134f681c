/*
 * Header row for the persons section of a project detail list, built on ProjectHeaderViewHolder:
 * it supplies the persons title string, takes the show-more flag from the bound model, and
 * produces an OnShowMorePersonsClickEvent as its event object.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailEvents;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonsHeaderModel;
import com.renleria.tntclub.utils.TextUtils;

public class ProjectPersonsHeaderViewHolder extends ProjectHeaderViewHolder<ProjectDetailPersonsHeaderModel> {

    public ProjectPersonsHeaderViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bind(ProjectDetailPersonsHeaderModel model) {
        super.bind(model);
    }

    @Override
    boolean showMore() {
        // Unlike the seasons header, this depends on the bound model, so it can differ per
        // project.
        return model.isShowMore();
    }

    @Override
    Object getEvent() {
        return new ProjectDetailEvents.OnShowMorePersonsClickEvent();
    }

    @Override
    protected String getTitle() {
        return TextUtils.getString(R.string.project_detail_persons);
    }
}
