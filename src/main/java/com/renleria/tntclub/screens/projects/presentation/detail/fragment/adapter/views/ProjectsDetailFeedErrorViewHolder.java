/*
 * Shows the message that TextUtils.getConnectionError derives from the failed load's throwable.
 * The layout is the one the star detail screen uses for its feed error.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailFeedErrorModel;
import com.renleria.tntclub.utils.TextUtils;

/** The error text of a failed load of the project's feed. */
public class ProjectsDetailFeedErrorViewHolder extends BaseViewHolder<ProjectDetailFeedErrorModel> {
    private final TextView textView;

    public ProjectsDetailFeedErrorViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_feed_error_view_holder);
        textView = itemView.findViewById(R.id.text_view);
    }

    @Override
    public void bind(ProjectDetailFeedErrorModel model) {
        super.bind(model);
        // The message is rebuilt from the bound model's throwable on every bind, so a reused row
        // never shows an earlier error.
        TextUtils.bindTextView(TextUtils.getConnectionError(model.getThrowable(), false), textView);
    }
}
