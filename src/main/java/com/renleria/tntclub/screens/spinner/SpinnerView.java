/*
 * Defines the view contract the spinner presenter drives. It adds a full-screen ad call to
 * FragmentView and narrows the inherited accessors.
 */
package com.renleria.tntclub.screens.spinner;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface SpinnerView extends FragmentView {
    void showFullScreenAd();



    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();
}
