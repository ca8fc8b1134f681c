/*
 * Contract between the market screen and its presenter: besides the fragment view accessors, the
 * presenter can store a cookie for two hosts and load a URL into the page.
 */
package com.renleria.tntclub.screens.market;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface MarketView extends FragmentView {

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();

    void saveCookie(String host, String otherHost, String cookie);

    void setFragment(String fullRequestUrl);
}
