/*
 * Supplies the novelties section title for the shared header layout. Because showMore always
 * returns false, the show-more control stays hidden and the null from getEvent is never posted by
 * a click.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.utils.TextUtils;

/** The title above the project's newest videos; it has no show-more control. */
public class ProjectNoveltiesHeaderViewHolder extends ProjectHeaderViewHolder<Object> {
    public ProjectNoveltiesHeaderViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    boolean showMore() {
        return false;
    }

    @Override
    Object getEvent() {
        return null;
    }

    @Override
    protected String getTitle() {
        return TextUtils.getString(R.string.project_detail_novelties);
    }
}
