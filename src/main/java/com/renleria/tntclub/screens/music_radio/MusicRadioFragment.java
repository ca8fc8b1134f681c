/*
 * Shows the music radio screen and ties the shared presenter's track polling to this fragment.
 * Track info is loaded and updating starts on resume or when the fragment is selected as a tab,
 * and updating stops in onStop. The UI view is subscribed to EventBus only between onStart and
 * onStop, so it gets radio events only while started. The radio config is read once in onCreate
 * and later supplies the analytics screen name.
 */
package com.renleria.tntclub.screens.music_radio;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.TntMusicRadio;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MusicRadioFragment extends BaseFragment {

    @Inject
    ConfigRepository configRepository;
    private TntMusicRadio radioConfig;

    @Inject
    MusicRadioPresenter musicRadioPresenter;

    @BindView(R.id.music_radio_ui_view)
    MusicRadioUiView musicRadioUiView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getAnalyticScreenName reads radioConfig without a null check, so it relies on this line
        // having run first.
        radioConfig = configRepository.getConfig()
                .getTntMusicRadio();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.music_radio_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        musicRadioPresenter.loadTrackInfo();
        musicRadioPresenter.startUpdating();
    }

    @Override
    public void onSelectedAsTab() {
        super.onSelectedAsTab();
        // Repeats onResume's two calls, so selecting the tab refreshes the track info and restarts
        // updating just as resuming does.
        musicRadioPresenter.loadTrackInfo();
        musicRadioPresenter.startUpdating();
    }

    @Override
    public String getFragmentTag() {
        return "MusicRadioFragment";
    }

    /** The radio's presenter is a shared singleton, not a FragmentPresenter. */
    @Override
    public FragmentPresenter getPresenter() {
        return null;
    }

    @Override
    protected String getAnalyticScreenName() {
        return radioConfig.getRadioAnalyticsName();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same null check guards register and unregister, so the two calls stay paired for the
        // same view.
        if (musicRadioUiView != null) {
            EventBus.getDefault()
                    .register(musicRadioUiView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (musicRadioUiView != null) {
            EventBus.getDefault()
                    .unregister(musicRadioUiView);
        }
        // Polling stops here even when the view was never registered.
        musicRadioPresenter.stopUpdating();
    }

}
