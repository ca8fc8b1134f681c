/*
 * Callbacks that ProfilePresenter uses to update the profile screen, implemented by
 * ProfileFragment: the user profile, the list rows, error alerts with a retry listener, and the
 * too-large-photo message.
 */
package com.renleria.tntclub.screens.profile;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.screens.profile.adapter.ProfileItem;
import com.renleria.tntclub.ui.ErrorAlert;

import java.util.List;

public interface ProfileView extends FragmentView {

    void setUserProfile(UserProfileResponse userProfile);

    void setProfileItems(List<ProfileItem> profileItems);

    @Override
    void showErrorAlert(Throwable throwable, ErrorAlert.OnUpdateClickListener listener);

    void showPhotoToLarge();
}
