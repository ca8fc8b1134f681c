/*
 * Binds one person row of the project detail list: the name, the role and an avatar loaded through
 * StarsGlideHelper. A click pushes the person's id into the emitter that
 * ProjectDetailAdapter.personClickListener returns. unbind clears the pending Glide load, so a
 * recycled row does not receive the previous person's image.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.ProjectDetailAdapter;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonModel;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;
import com.renleria.tntclub.screens.stars.core.StarsImageResizer;
import com.renleria.tntclub.utils.TextUtils;

/** A person of the project: avatar, name and role; a click opens the star's page. */
public class ProjectPersonViewHolder extends BaseViewHolder<ProjectDetailPersonModel> {
    private final ImageView imageView;
    private final TextView nameTextView;
    private final TextView roleTextView;

    public ProjectPersonViewHolder(ViewGroup parent) {
        super(parent, R.layout.project_person_view_holder);
        imageView = itemView.findViewById(R.id.person_image_view);
        nameTextView = itemView.findViewById(R.id.person_title_text_view);
        roleTextView = itemView.findViewById(R.id.person_role_text_view);
        // The listener reads model at click time, so it sends the id of the person bound last.
        // invoke() fetches the emitter again on every click.
        itemView.setOnClickListener(v -> ProjectDetailAdapter.personClickListener.invoke().onNext(model.getPerson().getId()));
    }

    @Override
    public void bind(ProjectDetailPersonModel model) {
        super.bind(model);
        TextUtils.bindTextView(model.getPerson().getName(), nameTextView);
        TextUtils.bindTextView(model.getRole(), roleTextView);
        // One size drives both the resized avatar address and the Glide request, so the fetched
        // image matches the size the request asks for.
        int avatarSize = StarsImageResizer.getListAvatarSize();
        StarsGlideHelper.getInstance()
                .getStarListIconRequest(StarsImageResizer.getAvatarIcon(model.getPerson().getAvatar(), avatarSize), avatarSize)
                .into(imageView);
    }

    @Override
    public void unbind() {
        super.unbind();
        StarsGlideHelper.getInstance().getGlideRequests().clear(imageView);
    }
}
