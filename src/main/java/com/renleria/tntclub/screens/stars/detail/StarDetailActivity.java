/*
 * Picks what the main frame shows from the launching intent. A serializable "StarVideo" extra
 * builds the video fragment. Without it, the "StarId" long extra builds the star's page, with 0
 * when that extra is absent.
 */
package com.renleria.tntclub.screens.stars.detail;

import android.os.Bundle;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;
import com.renleria.tntclub.screens.stars.detail.video.StarDetailVideoFragmentBuilder;

/**
 * Hosts the page of the star whose id is the "StarId" extra, or one of its videos (the "StarVideo"
 * extra).
 */
public class StarDetailActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager has already restored the fragment, so a new one is
        // added only into an empty frame.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {
            StarDetailVideoAttachment video = (StarDetailVideoAttachment) getIntent().getSerializableExtra("StarVideo");
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state was saved, where commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, video != null
                            ? new StarDetailVideoFragmentBuilder(video).build()
                            : new StarDetailFragmentBuilder(getIntent().getLongExtra("StarId", 0)).build())
                    .commitAllowingStateLoss();
        }
    }
}
