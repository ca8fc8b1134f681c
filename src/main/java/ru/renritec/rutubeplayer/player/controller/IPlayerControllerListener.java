package ru.renritec.rutubeplayer.player.controller;

import java.util.List;

import ru.renritec.rutubeapi.network.log.events.player.RtLogViewportModeEvent;
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse;
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse;
import ru.renritec.rutubeapi.network.vast.VastRequester;
import ru.renritec.rutubeplayer.model.RtVideo;
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo;
import ru.renritec.rutubeplayer.model.ads.RtAd;
import ru.renritec.rutubeplayer.player.IRtPlayerListener;
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo;
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError;

/**
 * Hears the player controller: the player's events plus what the controller does with a video, its
 * ads and the user's actions. Every callback does nothing unless overridden.
 */
public interface IPlayerControllerListener extends IRtPlayerListener {

    default void onStartVideoInitialization(RtVideo video) {}

    default void onStartOptionsRequst(String videoId) {}

    default void onTrackinfoOptionsFinish(RtOptionsResponse options, RtPlayTrackinfoResponse trackinfo) {}

    default void onStopCurrentVideo(VideoPlaybackInfo lastPlayInfo) {}

    default void onPlayButtonClick(boolean paused, VideoPlaybackInfo currentPlayInfo) {}

    default void onReplayVideo() {}

    default void onVideoResetToStartAfterEnd() {}

    default void onLostAudioFocusAndPaused(VideoPlaybackInfo currentPlayInfo) {}

    default void onIsAdultButtonClick() {}

    default void onGrayErrorShown(PlayerControlsError error) {}

    default void onViewportChanged(RtLogViewportModeEvent.RtLogViewportMode mode) {}

    default void onNextVideoClick() {}

    default void onPreviousVideoClick() {}

    default void onProgressIndicatorDrag() {}

    default void onProgressIndicatorDragAlter() {}

    default void onProgressIndicatorRelease(float progress) {}

    /** Called before a playlist opens; the controller opens the videos itself afterwards. */
    default void interceptVideoOpen(List<RtVideo> playlist) {}

    default void onAdStartLoading(RtAd ad) {}

    default void onAdRequestFinished(AdPlayingInfo adInfo, VastRequester.VastReqStats stats) {}

    default void onStartPlayingAd(AdPlayingInfo adInfo) {}

    default void onAfterAd(AdPlayingInfo adPlayingInfo, Exception error) {}
}
