/*
 * Contract the presenter uses to drive the code entry screen. It reads the typed code, shows
 * countdown seconds, error text and validation results, and sets the resend button's visibility
 * and enabled state separately.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;

public interface EnterCodeStageView extends FragmentView {

    void setCountDownTime(long seconds);

    void showHideResendButton(boolean isShow, boolean enableButton);

    void showError(String message);

    String getCode();

    void onCodeValidate(CheckValidationResponse checkValidationResponse);

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();
}
