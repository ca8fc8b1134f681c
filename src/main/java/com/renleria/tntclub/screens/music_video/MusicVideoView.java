/*
 * Callbacks the presenter uses to give the view a stream URL or a load failure.
 */
package com.renleria.tntclub.screens.music_video;

import com.renleria.tntclub.base.view.ActivityView;

public interface MusicVideoView extends ActivityView {
    void showVideo(String url);

    void showError(Throwable throwable);
}
