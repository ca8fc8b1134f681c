/*
 * Defines what the authorization screen exposes to its presenter: its activity and context, its
 * presenter, and finishAfterLoading, which ends the screen with a success result after profile
 * loading.
 */
package com.renleria.tntclub.screens.authorization;

import android.app.Activity;
import android.content.Context;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.ActivityView;

public interface AuthorizationView extends ActivityView {

    Activity getActivity();
    Context getContext();
    BasePresenter getPresenter();
    void finishAfterLoading();
}
