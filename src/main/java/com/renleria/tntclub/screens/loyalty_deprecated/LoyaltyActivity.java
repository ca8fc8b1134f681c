/*
 * Hosts a LoyaltyFragment, built with the activity's url, in the main frame.
 */
package com.renleria.tntclub.screens.loyalty_deprecated;

import android.os.Bundle;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;

/**
 * The older loyalty screen (LoyaltyFragment) on its own screen, for the profile's loyalty row.
 */
public class LoyaltyActivity extends BaseActivity {

    @InjectExtra
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start: after recreation the fragment manager restores the earlier
        // fragment, and another replace would throw it away along with its web state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new LoyaltyFragmentBuilder(url).build())
                    .commit();
        }
    }
}
