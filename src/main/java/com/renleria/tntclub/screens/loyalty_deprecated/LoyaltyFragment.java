/*
 * Shows a web screen for its url argument inside a child frame and passes back presses to it. The
 * child WebFragment is created once, and after recreation it is found again by its frame.
 */
package com.renleria.tntclub.screens.loyalty_deprecated;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.web.WebFragment;
import com.renleria.tntclub.screens.web.WebFragmentBuilder;

/**
 * The older loyalty screen: the menu item's page, as given, in a web screen.
 */
@FragmentWithArgs
public class LoyaltyFragment extends BaseFragment {

    @Arg
    String url;

    private WebFragment webFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager has already restored the WebFragment, so
        // that one is reused and the page is not loaded anew.
        webFragment = (WebFragment) getChildFragmentManager().findFragmentById(R.id.loyalty_frame);
        if (webFragment == null) {
            webFragment = new WebFragmentBuilder(url).build();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.loyalty_frame, webFragment, null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when there is no web screen, leaving the press to the caller; otherwise it
        // returns the web screen's own answer.
        return webFragment != null && webFragment.onBackPressed();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.loyalty_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "LoyaltyFragment";
    }

    @Override
    public FragmentPresenter getPresenter() {
        return null;
    }
}
