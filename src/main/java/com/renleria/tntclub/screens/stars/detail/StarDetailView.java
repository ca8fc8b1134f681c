/*
 * Screen contract for star details: it narrows FragmentView's presenter, fragment and context
 * accessors and adds showStarDetailInfo, which receives a StarDetailResponse to show.
 */
package com.renleria.tntclub.screens.stars.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse;

public interface StarDetailView extends FragmentView {
    @Override
    BasePresenter getPresenter();

    @Override
    Fragment getFragment();

    @Override
    Context getContext();

    void showStarDetailInfo(StarDetailResponse starDetailResponse);

}
