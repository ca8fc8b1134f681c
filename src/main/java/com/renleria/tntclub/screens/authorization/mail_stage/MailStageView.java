/*
 * Contract between the mail-stage presenter and its screen: the presenter reads the address and
 * reports either success or an error message.
 */
package com.renleria.tntclub.screens.authorization.mail_stage;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface MailStageView extends FragmentView {
    void onMailSet();

    void showError(String errorText);

    /**
     * May return null; the presenter then sends nothing.
     */
    String getMail();

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();
}
