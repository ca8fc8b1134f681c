/*
 * Opens the live stream detail screen, either from a fragment with a list video item or from any
 * context with a bare video id.
 */
package com.renleria.tntclub.screens.live_stream;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailActivity;

public class LiveStreamNavigator {

    public static void openLiveStreamDetailActivity(Fragment fragment, LiveStreamListVideo liveStreamVideo){
        // The fragment's context only builds the intent; the launch itself goes through
        // Fragment.startActivity.
        fragment.startActivity(LiveStreamDetailActivity.getActivityIntent(fragment.getContext(), liveStreamVideo));
    }

    public static void openLiveStreamDetailActivity(Context context, String videoId) {
        context.startActivity(LiveStreamDetailActivity.getActivityIntent(context, videoId));
    }
}
