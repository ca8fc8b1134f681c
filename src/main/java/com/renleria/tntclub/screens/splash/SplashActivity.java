package com.renleria.tntclub.screens.splash;

import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.onboarding.presentation.OnBoardingFragment;
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator;

/**
 * Shown while the config loads and the device registers (SplashPresenter); then the onboarding on
 * the first run, else the screen that the launch link names, else the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /** The link the app was launched with; opened once the config is loaded. */
    @Nullable
    @InjectExtra
    Uri launchData;

    SplashPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showLoadToLong() {
        findViewById(R.id.splash_load_too_long).setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigLoaded() {
        if (!redirectHandlerKt.handleRedirect(launchData)) {
            MainScreenNavigator.openMainActivityNewTask(this);
        }
        finish();
    }

    @Override
    public void showOnBoarding() {
        findViewById(R.id.splash_progress).setVisibility(View.GONE);
        findViewById(R.id.splash_load_too_long).setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentById(R.id.splash_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.splash_container, new OnBoardingFragment())
                    .commitAllowingStateLoss();
        }
    }
}
