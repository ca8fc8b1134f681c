/*
 * Contract the main-screen presenter uses to reach its activity, chiefly reloadDrawer, called on
 * resume and after a profile load.
 */
package com.renleria.tntclub.screens.main_screen;

import android.app.Activity;
import android.content.Context;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.ActivityView;

public interface MainActivityView extends ActivityView {

    void reloadDrawer();

    BasePresenter getPresenter();

    Activity getActivity();

    Context getContext();

}
