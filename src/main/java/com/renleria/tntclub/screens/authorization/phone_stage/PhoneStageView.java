/*
 * Contract the phone-stage presenter drives: toggling the next button, showing an error message
 * and passing on the login methods returned by validation, plus the context, presenter and
 * fragment accessors.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface PhoneStageView extends FragmentView {
    void setButtonStatus(boolean b);

    void showError(String message);

    @Override
    Context getContext();

    @Override
    BasePresenter getPresenter();

    @Override
    Fragment getFragment();

    void setLoginOptions(String[] methods);
}
