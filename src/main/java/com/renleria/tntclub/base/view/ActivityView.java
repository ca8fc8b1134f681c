/*
 * Contract for an activity-backed view in the older presenter layer: it adds access to the
 * Activity and to activity lifecycle events, and re-declares the presenter and context getters.
 */
package com.renleria.tntclub.base.view;

import android.app.Activity;
import android.content.Context;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Deprecated
public interface ActivityView extends BaseView, LifecycleProvider<ActivityEvent>{


    @Override
    BasePresenter getPresenter();

    @Override
    Context getContext();

    Activity getActivity();
}
