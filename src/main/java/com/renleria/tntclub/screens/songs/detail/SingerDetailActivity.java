/*
 * Opens the singer detail screen in a single fragment frame, building the fragment from the
 * intent's "StarId" extra.
 */
package com.renleria.tntclub.screens.songs.detail;

import android.os.Bundle;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;

/** A singer of the song contest (extra "StarId"), shown by the singer detail screen. */
public class SingerDetailActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only when the frame is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a second one; a missing extra gives id 0.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new SingerDetailFragmentBuilder(getIntent().getLongExtra("StarId", 0)).build())
                    .commitAllowingStateLoss();
        }
    }
}
