/*
 * Shows the drawer header: a logo that is always present, and the user's avatar and name only
 * while a token is stored. The constructor injects the repositories, loads the logo and fixes the
 * row height. bind reads the login state and profile on every call, so rebinding picks up a login
 * or logout. A tap on the root posts a profile event only for a signed-in user, and unbind cancels
 * any pending avatar load.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.core.profile.AvatarGlideHelper;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerEvents;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import toothpick.Toothpick;

public class HeaderViewHolder extends BaseViewHolder<DrawerModel> {
    private final ConstraintLayout.LayoutParams logoImageViewParams;

    @BindView(R.id.profile_image_view)
    ImageView profileImageView;
    @BindView(R.id.profile_name_text_view)
    TextView profileNameTextView;
    @BindView(R.id.content_layout)
    ConstraintLayout contentLayout;
    @BindView(R.id.logo_image_view)
    ImageView logoImageView;

    @Inject
    RegistrationRepository registrationRepository;
    @Inject
    ProfileRepository profileRepository;

    private final AvatarGlideHelper avatarGlideHelper;

    public HeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_view_holder);
        // Injection runs in the constructor, so both repositories are set before bind or a click
        // can use them.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"));

        Glide.with(logoImageView).load(R.drawable.new_tnt_club_logo).into(logoImageView);

        avatarGlideHelper = AvatarGlideHelper.getInstance();

        // The height is nine sixteenths of the drawer width, for example 180 px for a 320 px
        // drawer; requestLayout applies the change.
        itemView.getLayoutParams().height = 9 * ViewUtils.getDrawerWidth() / 16;
        itemView.requestLayout();

        ViewGroup.LayoutParams params = logoImageView.getLayoutParams();
        logoImageViewParams = (ConstraintLayout.LayoutParams) params;
    }

    @Override
    public final void bind(DrawerModel item) {
        super.bind(item);

        // The top padding equals the status bar height, which keeps the content clear of that
        // area.
        contentLayout
                .setPadding(0, ViewUtils.getStatusBarHeight(), 0, 0);
        boolean isUserAuthorized = registrationRepository.hasToken();

        profileImageView.setVisibility(isUserAuthorized ? View.VISIBLE : View.GONE);
        profileNameTextView.setVisibility(isUserAuthorized ? View.VISIBLE : View.GONE);

        if (isUserAuthorized) {
            UserProfileResponse userProfileResponse = profileRepository.getUserProfile();

            // When no profile is stored, the name stays empty and a null avatar is still passed to
            // the helper.
            String name = "", avatar = null;
            if (userProfileResponse != null) {
                name = userProfileResponse.getDisplayName();
                avatar = userProfileResponse.getAvatar();
            }
            TextUtils.bindTextView(name, profileNameTextView);
            avatarGlideHelper.loadAvatar(profileImageView, avatar);
        }
    }

    @OnClick(R.id.root_view)
    protected void onRootClick() {
        // Taps are ignored while signed out.
        if (registrationRepository.hasToken())
            EventBus.getDefault().post(new DrawerEvents.OnProfileClickEvent());
    }

    @Override
    public final void unbind() {
        // Cancels any avatar request still aimed at this view, so a recycled holder does not
        // receive an image meant for an earlier bind.
        avatarGlideHelper.getGlideRequests().clear(profileImageView);
    }
}
