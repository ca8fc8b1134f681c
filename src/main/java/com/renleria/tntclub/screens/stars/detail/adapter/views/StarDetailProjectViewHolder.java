/*
 * Renders one project a star took part in: title, role and a small avatar loaded through Glide,
 * and a tap posts OnProjectClickEvent with the project's id and title. bind styles the row from
 * the model's separator flag. unbind cancels the image load so that a recycled row does not
 * receive a stale picture.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.ProjectsGlideHelper;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailProjectModel;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class StarDetailProjectViewHolder extends BaseViewHolder {

    @BindView(R.id.project_image_view)
    ImageView projectImageView;

    @BindView(R.id.project_title_text_view)
    TextView projectTitleTextView;

    @BindView(R.id.wrapper_layout)
    FrameLayout wrapperLayout;

    @BindView(R.id.project_role_text_view)
    TextView projectRoleTextView;

    /**
     * Base vertical padding from resources; bind uses it once or doubled for the wrapper's bottom
     * edge.
     */
    @BindDimen(R.dimen.star_detail_project_padding)
    int topBottomPadding;

    public StarDetailProjectViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_project_view_holder);
        // The model is read when the click happens, so the event carries the id and title of the
        // item bound at that moment.
        itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new StarsEvents.OnProjectClickEvent(
                    ((StarDetailProjectModel) model).getProjectId(),
                    ((StarDetailProjectModel) model).getProjectTitle()
            ));
        });
    }

    @Override
    public void bind(Object data) {
        StarDetailProjectModel starDetailProjectModel = (StarDetailProjectModel) data;
        super.bind(starDetailProjectModel);
        TextUtils.bindTextView(starDetailProjectModel.getProjectTitle(), projectTitleTextView);
        TextUtils.bindTextView(starDetailProjectModel.getRoleInProject(), projectRoleTextView);
        ProjectsGlideHelper.getInstance().getProjectSmallRequest(starDetailProjectModel.getProjectAvatar()).into(projectImageView);
        // A row with a separator gets the separator drawable as background, otherwise plain white;
        // both branches run on every bind, so recycled rows are reset.
        itemView.setBackgroundResource(starDetailProjectModel.isAddSeparator() ? R.drawable.star_project_separator_bg : R.color.white_color);

        // Rows with a separator get the base padding at the bottom and other rows get twice that;
        // for example, a 12px dimension gives 12 or 24.
        int paddingVal = starDetailProjectModel.isAddSeparator() ? topBottomPadding : (topBottomPadding * 2);
        // setPadding is skipped when the bottom edge already matches; only the bottom changes, and
        // left, top and right are carried over as they are.
        if (wrapperLayout.getPaddingBottom() != paddingVal) {
            wrapperLayout.setPadding(wrapperLayout.getPaddingLeft(), wrapperLayout.getPaddingTop(), wrapperLayout.getPaddingRight(), paddingVal);
        }
    }

    @Override
    public void unbind() {
        // Clearing through the shared Glide requests cancels any pending load into this view and
        // releases its image before the holder is reused.
        ProjectsGlideHelper.getInstance().getGlideRequests().clear(projectImageView);
    }
}
