/*
 * Sets the screen title and places the all-videos fragment in the main frame, built from the
 * personId long extra, which is 0 when absent.
 */
package com.renleria.tntclub.screens.stars.detail.video_all;

import android.os.Bundle;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;

/**
 * Hosts all the videos of the star whose id is the "personId" extra.
 */
public class StarDetailAllVideoActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.star_video);
        // After recreation the restored fragment is kept, so a new one is added only into an empty
        // frame.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new StarDetailAllVideoFragmentBuilder(getIntent().getLongExtra("personId", 0)).build())
                    .commitAllowingStateLoss();
        }
    }
}
