/*
 * Declares the callbacks RtPlayer makes while a video plays: the video's lifecycle, progress,
 * errors, chunk loads, track choices, watch-time milestones and cast state. RtPlayer calls them on
 * the listeners it holds.
 */
package ru.renritec.rutubeplayer.player;

import java.util.List;

import ru.renritec.rutubeplayer.model.RtCacheSpan;
import ru.renritec.rutubeplayer.model.RtProblemDetails;
import ru.renritec.rutubeplayer.model.RtVideoQuality;
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo;
import ru.renritec.rutubeplayer.player.upstream.RtBandwidthMeter;

/**
 * What RtPlayer reports about playback. Every callback does nothing unless a listener overrides it,
 * so listeners take only the events they need.
 */
public interface IRtPlayerListener {

    /**
     * RtPlayer calls this from its constructor with System.currentTimeMillis(), and only on the
     * listeners it was built with.
     */
    default void onPlayerCreated(long createdAtMillis) {}

    default void onStartDownloadingHlsManifest() {}

    /** A new timeline: duration, last bitrate, the qualities (heights) and the edge and dive hosts. */
    default void onTimelineChaged(long durationMs, int bitrate, List<Integer> availableQualities, String edge, String dive) {}

    default void onPlayerStateBuffering(VideoPlaybackInfo playbackInfo, RtBufferingReason bufferingReason) {}

    default void onPlayerStateReadyForPlay(VideoPlaybackInfo playbackInfo, RtBufferingReason bufferingReason, RtVideoQuality selectedQuality) {}

    default void onPlayerWebStateReadyForPlay() {}

    default void onPlayerStateEnded(long durationMs, long positionMs) {}

    default void onProgressChanged(VideoPlaybackInfo playbackInfo) {}

    /**
     * problemDetails is non-null only when the cause is an HTTP response-code error; it then holds
     * the URI, host and code.
     */
    default void onSourceError(int errorCode, String message, Exception exception, VideoPlaybackInfo currentPlayInfo, RtProblemDetails problemDetails) {}

    default void onStartBufferingChunk(String chunkId) {}

    /**
     * chunkId is the same load task id that onStartBufferingChunk gave for this load.
     */
    default void onFinishBufferingChunk(long bytes, String chunkId) {}

    /**
     * Called for every selected video track each time tracks change; auto reflects the last
     * quality choice, not the track.
     */
    default void onTrackSelected(int bitrate, boolean auto, int width, int height) {}

    default void onFirstTimeTrackChanged() {}

    default void onRenderedFirstFrame() {}

    default void onSeekTo() {}

    default void onCacheChanged(List<RtCacheSpan> cacheSpans) {}

    /**
     * Fired once per video when played time first reaches 10 seconds; the meter gives the current
     * bandwidth estimate.
     */
    default void onTenSecondsOfPlaying(RtBandwidthMeter bandwidthMeter) {}

    default void onThirtySecondsOfPlaying() {}

    default void onTenMinutesOfPlaying() {}

    default void chromeCastIsInitialization() {}

    default void onChromeCastStartPlaing() {}

    default void onPlayerCastVideoState(boolean isStarted) {}
}
