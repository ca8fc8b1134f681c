// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream.player.content;

/** The app's content player, paused and resumed around ads. */
public interface VideoPlayer {
    void setVideoPlayerListener(VideoPlayerListener listener);

    void prepareVideo();

    long getVideoPosition();

    long getVideoDuration();

    void pauseVideo();

    void resumeVideo();
}
