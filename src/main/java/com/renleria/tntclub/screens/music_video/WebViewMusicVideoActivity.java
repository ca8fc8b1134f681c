/*
 * Shows the music video stream in a WebFragment inside the activity's main frame. onCreate reads
 * the config from the injected ConfigRepository and joins the embed page address with the radio's
 * video stream URL. It adds the fragment only when the frame is empty, so a recreated activity
 * keeps its restored fragment. The radio config stored in onCreate also supplies the analytics
 * screen name.
 */
package com.renleria.tntclub.screens.music_video;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.TntMusicRadio;
import com.renleria.tntclub.screens.web.WebFragment;
import com.renleria.tntclub.screens.web.WebFragmentBuilder;

public class WebViewMusicVideoActivity extends BaseToolbarActivity {
    /**
     * Set by WebViewMusicVideoActivity__MemberInjector. onCreate dereferences it at once, so it
     * must be injected before onCreate runs.
     */
    ConfigRepository configRepository;

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    private TntMusicRadio radioConfig;

    @Override
    protected final int getLayoutId() {
        return R.layout.web_view_music_video_activity;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.tnt_music);

        radioConfig = configRepository.getConfig().getTntMusicRadio();
        Config config = configRepository.getConfig();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.main_frame) == null) {
            // Plain concatenation with no separator added: an embed page "A/" and a stream URL "B"
            // give "A/B".
            String link = config.getEmbedPage() + radioConfig.getVideoStreamUrl();
            WebFragmentBuilder webFragmentBuilder = new WebFragmentBuilder(link);
            webFragmentBuilder.loadingColor();
            webFragmentBuilder.loadAllInside(true);
            webFragmentBuilder.willShowVideo();
            WebFragment webFragment = webFragmentBuilder.build();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, webFragment, null);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected final String getAnalyticScreenName() {
        // Reads radioConfig, which is assigned only in onCreate, so calling this before onCreate
        // would dereference null.
        return radioConfig.getVideoAnalyticsName();
    }
}
