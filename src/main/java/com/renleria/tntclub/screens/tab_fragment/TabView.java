/*
 * View contract for a tab screen: the usual fragment accessors plus showFullScreenAd, which
 * TabPresenter calls for sub-menus that ask for an ad.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface TabView extends FragmentView {
    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();

    void showFullScreenAd();
}
