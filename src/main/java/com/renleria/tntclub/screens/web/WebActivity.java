/*
 * Shows the injected url as a WebFragment placed in the main_frame container.
 */
package com.renleria.tntclub.screens.web;

import android.os.Bundle;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;

/**
 * A web page on its own screen (WebFragment); a page's "closePopUp" command closes it.
 */
public class WebActivity extends BaseActivity {

    @InjectExtra
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment it already has, so a new one is
        // made only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new WebFragmentBuilder(url).build())
                    .commit();
        }
    }
}
