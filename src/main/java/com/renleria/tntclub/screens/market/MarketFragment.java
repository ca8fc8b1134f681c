/*
 * Hosts the market in a child WebFragment once the presenter has authorized. When the view is
 * created, or after login, it checks the stored token: without one it shows the authorize error,
 * with one it reuses a WebFragment already in market_frame or asks the presenter to authorize. The
 * presenter answers through saveCookie and setFragment, which write the cookie for both hosts and
 * then put a new WebFragment for the returned URL into market_frame; back presses go to that web
 * fragment.
 */
package com.renleria.tntclub.screens.market;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator;
import com.renleria.tntclub.screens.web.WebFragment;
import com.renleria.tntclub.screens.web.WebFragmentBuilder;
import com.renleria.tntclub.ui.ErrorView;
import com.renleria.tntclub.utils.NetworkUtils;

import javax.inject.Inject;

public class MarketFragment extends BaseFragment implements MarketView {

    @Inject
    MarketPresenter presenter;

    /**
     * Null until a restored child is found or setFragment runs; while null, onBackPressed returns
     * false.
     */
    private WebFragment webFragment;


    private void initUI() {
        if (registrationRepository.hasToken()) {
            // Authorising is skipped when market_frame already holds a restored page, which back
            // then targets.
            webFragment = (WebFragment) getChildFragmentManager().findFragmentById(R.id.market_frame);
            if (webFragment == null) {
                getPresenter().marketAuth();
            }
        } else {
            showError(ErrorView.ErrorKind.AUTHORIZE);
        }
    }

    @Override
    protected final boolean hasErrorView() {
        return true;
    }

    @Override
    protected final void onErrorViewReloadClick() {
        // Reload either sends the user to log in or, once a token exists, retries authorization.
        if (!registrationRepository.hasToken()) {
            AuthorizationNavigator.openAuthorization(this);
        } else {
            getPresenter().marketAuth();
        }
    }

    @Override
    protected final void handleLogin() {
        initUI();
    }

    @Override
    public final boolean onBackPressed() {
        return webFragment != null && webFragment.onBackPressed();
    }

    @Override
    public MarketPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    @Override
    public final void saveCookie(String host, String otherHost, String cookie) {
        NetworkUtils.writeCookie(getContext(), otherHost, cookie);
        NetworkUtils.writeCookie(getContext(), host, cookie);
    }

    @Override
    public final void setFragment(String fullRequestUrl) {
        webFragment = new WebFragmentBuilder(fullRequestUrl)
                .build();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.market_frame, webFragment, null);
        // commitAllowingStateLoss lets the swap go through even if the presenter answers after the
        // fragment's state was saved, at the cost of that change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.market_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "MarketFragment";
    }

}
