/*
 * Shows one live broadcast in a LiveStreamDetailFragment placed in main_frame. The intent carries
 * either the whole video or only its id. With the video, the fragment is added at once. With only
 * the id, the repository from the application scope loads the video off the main thread, and show
 * runs when it arrives. If main_frame already holds a fragment, as after recreation, that fragment
 * is kept and nothing is loaded.
 */
package com.renleria.tntclub.screens.live_stream.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;
import com.renleria.tntclub.domain.live_stream.LiveStreamRepository;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import toothpick.Toothpick;

/**
 * Hosts one live broadcast: the one of the intent, or the one loaded by the intent's id.
 */
public class LiveStreamDetailActivity extends BaseToolbarActivity {
    private static final String VIDEO_KEY = "live stream video";
    private static final String VIDEO_ID_KEY = "live stream video id";

    /**
     * The pending load by id; it stays null when the intent carried the video.
     */
    private Disposable loading;

    /**
     * The two overloads differ only in the extra they set, and onCreate tries the video extra
     * first.
     */
    public static Intent getActivityIntent(Context context, LiveStreamListVideo video) {
        return new Intent(context, LiveStreamDetailActivity.class).putExtra(VIDEO_KEY, video);
    }

    public static Intent getActivityIntent(Context context, String videoId) {
        return new Intent(context, LiveStreamDetailActivity.class).putExtra(VIDEO_ID_KEY, videoId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so adding another would
        // stack a second copy; the early return also skips the load.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) != null) return;
        // Intents built from an id carry no video, so a null here chooses the load path.
        LiveStreamListVideo video = (LiveStreamListVideo) getIntent().getSerializableExtra(VIDEO_KEY);
        if (video != null) {
            show(video);
        } else {
            // Errors are only logged, so a failed load leaves main_frame empty.
            loading = Toothpick.openScope("ApplicationScope").getInstance(LiveStreamRepository.class)
                    .getVideo(getIntent().getStringExtra(VIDEO_ID_KEY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::show, Timber::e);
        }
    }

    private void show(LiveStreamListVideo video) {
        // commitAllowingStateLoss lets the replace go through even when the load finishes after
        // the activity saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, new LiveStreamDetailFragmentBuilder(video).build())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops show from running on a destroyed activity; loading is null when the
        // video came in the intent.
        if (loading != null) loading.dispose();
        super.onDestroy();
    }
}
