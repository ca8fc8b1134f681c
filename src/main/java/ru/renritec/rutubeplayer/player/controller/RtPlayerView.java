package ru.renritec.rutubeplayer.player.controller;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import java.util.List;
import java.util.Set;

import ru.renritec.rutubeplayer.model.PlayButtonState;
import ru.renritec.rutubeplayer.model.RtCacheSpan;
import ru.renritec.rutubeplayer.model.RtChaptersInfo;
import ru.renritec.rutubeplayer.model.RtQualitiesInfo;
import ru.renritec.rutubeplayer.model.RtSpeedInfo;
import ru.renritec.rutubeplayer.model.RtSubsInfo;
import ru.renritec.rutubeplayer.model.RtVideo;
import ru.renritec.rutubeplayer.player.controller.ads.RtPlayerAdsView;
import ru.renritec.rutubeplayer.ui.view.SurfaceWebView;
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackImgHelperContract;
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError;
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerUiState;

/**
 * The player's view as the controller drives it (RtPlayerFragment; RtPlayerViewState caches it
 * while no view is attached).
 */
public interface RtPlayerView extends RtPlayerAdsView {

    Point getViewSize();

    /** The view's context (null while it has none). */
    Context getContext();

    void switchToState(Set<PlayerUiState> newStates);

    void setError(PlayerControlsError playerControlsError);

    void updateTimedError(String title, long time, boolean timeOut);

    void showPlayerPicker(RtQualitiesInfo qualityDialogInfo, RtSpeedInfo speedDialogInfo, RtSubsInfo subsDialogInfo, String videoId);

    void cancelQualityDialog();

    void setAdView(View adView, boolean isFirst);

    /** Shows [adView] (or removes the ad view with null) as a visible ad. */
    default void setAdView(View adView) {
        setAdView(adView, false);
    }

    void setLiveStreamMode(boolean isLive, boolean dvrAllowed);

    void setVideoProgress(float progress);

    void setVideoDuration(long timeMillis);

    void setVideoPosition(long videoPositionMillis);

    void setVideoChapterName(String chapterName);

    void setVideoChapters(RtChaptersInfo chapters);

    void setVideoTimelinePreviewParams(String baseUrl, PlaybackImgHelperContract helper);

    void enableNewTimelineBehavior(boolean enable);

    void setPlayButtonState(PlayButtonState state);

    void setCacheSpans(List<RtCacheSpan> spans);

    void setVideoSubs(RtSubsInfo subsInfo);

    void setVideoSpeed(RtSpeedInfo speedInfo);

    void setChromeCastBtnVisibility();

    void notifyFullscreenClick();

    void setNextVideoButtonVisible(boolean visible);

    void setPreviousVideoButtonVisible(boolean visible);

    void setNextVideo(RtVideo nextRtVideo);

    void setNextVideoTitleAndAuthor(String title, String author);

    void startNextVideoAnimation();

    void stopNextVideoAnimation();

    void animateSkip(String text, boolean forward);

    void setSurfaceWebView(SurfaceWebView surfaceWebView);
}
