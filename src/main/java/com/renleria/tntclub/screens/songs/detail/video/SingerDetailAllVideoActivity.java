package com.renleria.tntclub.screens.songs.detail.video;

import android.os.Bundle;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;

/**
 * Hosts all the videos of the singer whose id is the "personId" extra, titled with the
 * "personName" extra.
 */
public class SingerDetailAllVideoActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("personName"));
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new SingerDetailAllVideoFragmentBuilder(getIntent().getLongExtra("personId", 0)).build())
                    .commitAllowingStateLoss();
        }
    }
}
