/*
 * Binds a subcategory row of the project detail list: its title and a divider. The divider is made
 * INVISIBLE rather than GONE, so rows keep one height whether or not they show it.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.ProjectDetailAdapter;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectSubprojectModel;
import com.renleria.tntclub.utils.TextUtils;

/** A child show of an aggregate project; a click opens it (views bound by the ViewBinding). */
public class SubprojectViewHolder extends BaseViewHolder<ProjectSubprojectModel> {
    TextView title;
    View divider;

    public SubprojectViewHolder(ViewGroup parent) {
        super(parent, R.layout.project_subproject_holder);
        // The model is read at click time, so the new ProjectModel carries the id and aggregate
        // flag of the subcategory bound last.
        itemView.setOnClickListener(v -> ProjectDetailAdapter.subprojectClickListener.invoke().onNext(
                new ProjectModel(model.getSubcategory().getId(), model.getSubcategory().getAggregate())));
    }

    @Override
    public void bind(ProjectSubprojectModel model) {
        super.bind(model);
        TextUtils.bindTextView(model.getSubcategory().getTitle(), title);
        divider.setVisibility(model.isShowDivider() ? View.VISIBLE : View.INVISIBLE);
    }
}
