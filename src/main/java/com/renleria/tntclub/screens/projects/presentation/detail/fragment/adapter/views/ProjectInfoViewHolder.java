/*
 * Binds the project's text, as HTML, into the single TextView of the detail list's info row.
 * Visibility is set again on every bind, so a recycled row that once showed text hides for a
 * project without one.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel;
import com.renleria.tntclub.utils.TextUtils;

/** The project's description; hidden when the project has none. */
public class ProjectInfoViewHolder extends BaseViewHolder<ProjectDetailModel> {
    private final TextView textView;

    public ProjectInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.project_info_view_holder);
        textView = itemView.findViewById(R.id.text_view);
    }

    @Override
    public void bind(ProjectDetailModel model) {
        super.bind(model);
        String text = model.getProject().getText();
        textView.setVisibility(TextUtils.checkIfTextIsEmpty(text) ? View.GONE : View.VISIBLE);
        // The text is bound even when the view is hidden, so the view never keeps an earlier
        // project's description.
        TextUtils.bindTextViewAsHtml(text, textView);
    }
}
