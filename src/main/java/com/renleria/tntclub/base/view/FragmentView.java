/*
 * Contract through which a presenter drives a fragment-backed view's loading and error states. It
 * extends the base contract with the Fragment itself and with fragment lifecycle events that
 * presenter streams can follow.
 */
package com.renleria.tntclub.base.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.ui.ErrorAlert;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

@Deprecated
public interface FragmentView extends BaseView, LifecycleProvider<FragmentEvent> {

    void showLoading();

    void hideLoading();

    Fragment getFragment();

    void showError(Throwable e);

    void showErrorAlert(Throwable error, ErrorAlert.OnUpdateClickListener onUpdateClick);

    void showNoAuthorizationAlert();


    @Override
    BasePresenter getPresenter();

    @Override
    Context getContext();
}
