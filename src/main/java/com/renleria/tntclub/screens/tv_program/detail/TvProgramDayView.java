/*
 * Callbacks the day presenter uses to drive the fragment: list contents, one show's subscription
 * state, the subscribe dialog and the unsubscribe toast.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.repository.tvprogram.models.TvShowModel;
import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface TvProgramDayView extends FragmentView {

    void setInfo(TvShowModel[] models);

    /**
     * The flag comes first and the show id second. The fragment applies the flag to every listed
     * show with that id.
     */
    void subscribeVideo(Boolean isSubscribed, String id);

    void showSubscribeDialog(String start, String notificationTime);

    void showUnsubscribeToast(String start);

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();
}
