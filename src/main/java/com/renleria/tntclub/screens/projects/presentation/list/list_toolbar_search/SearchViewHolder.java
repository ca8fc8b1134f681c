/*
 * Row view for one project search suggestion: binding fills the title, description and avatar
 * image, and a tap turns the current item into a ProjectModel pushed to SearchAdapter's static
 * listener.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.ProjectsGlideHelper;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.utils.TextUtils;

class SearchViewHolder extends BaseViewHolder<ProjectsListSearchItem> {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.description_text_view)
    TextView descriptionTextView;
    int imageSize;

    public SearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.projects_list_search_suggestion_view_holder);
        itemView.setOnClickListener(view ->{
            // this.model is read when the tap happens, not when the holder is created, so a
            // recycled holder reports whatever item it was last bound to.
            ProjectModel model = new ProjectModel(this.model.getId(), this.model.isAggregate());
            SearchAdapter.projectsSearchListener.invoke().onNext(model);
        });
    }

    @Override
    public void bind(ProjectsListSearchItem item) {
        super.bind(item);
        TextUtils.bindTextView(item.getTitle(), textView);
        TextUtils.bindTextView(item.getDescription(), descriptionTextView);
        // The avatar request comes from the ProjectsGlideHelper singleton and is loaded straight
        // into this row's image view.
        ProjectsGlideHelper.getInstance().getAvatarRequest(item.getAvatarId()).into(imageView);
    }
}
