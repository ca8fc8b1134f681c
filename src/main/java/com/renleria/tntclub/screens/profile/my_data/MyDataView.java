/*
 * Lists the callbacks MyDataPresenter uses to update the profile screen; MyDataActivity implements
 * them.
 */
package com.renleria.tntclub.screens.profile.my_data;

import com.renleria.tntclub.base.view.ActivityView;
import com.renleria.tntclub.domain.profile.models.EditProfileError;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.ui.ErrorAlert;

public interface MyDataView extends ActivityView {

    void setProfile(UserProfileResponse userProfileResponse);
    /**
     * Its signature matches Activity.finish, so MyDataActivity's finish override, which closes the
     * progress dialog, serves this method.
     */
    void finish();

    void showLoading();
    void showError(Throwable error, ErrorAlert.OnUpdateClickListener listener);
    void showErrorFields(EditProfileError[] errorFields);

    void openUrl(String url);
}
