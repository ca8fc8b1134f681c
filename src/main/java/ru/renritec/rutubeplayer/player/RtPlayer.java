/*
 * Drives playback of one video at a time: showVideo builds a data source and an HLS or DASH media
 * source, prepares the video ExoPlayer and starts a 500 ms progress tick on the main-thread
 * handler. ExoPlayer callbacks come back to this class and are turned into IRtPlayerListener
 * calls. bufferingReason is shared state: showVideo, seekTo and selectQuality set it, and the
 * READY callback reports it and clears it. Ads use a second, lazily created ExoPlayer with their
 * own listeners and timeout, and setState and setSurfaceLayout decide which player the surface
 * shows. release must come last, because it releases the final video player.
 */
package ru.renritec.rutubeplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.collect.ImmutableMap;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor;
import ru.renritec.rutubeapi.network.request.options.RtVideoCaptions;
import ru.renritec.rutubeapi.network.vast.IVastAdEvents;
import ru.renritec.rutubeplayer.model.RtCacheSpan;
import ru.renritec.rutubeplayer.model.RtProblemDetails;
import ru.renritec.rutubeplayer.model.RtQualitiesInfo;
import ru.renritec.rutubeplayer.model.RtSpeedInfo;
import ru.renritec.rutubeplayer.model.RtStreamProtocol;
import ru.renritec.rutubeplayer.model.RtSubsInfo;
import ru.renritec.rutubeplayer.model.RtVideo;
import ru.renritec.rutubeplayer.model.RtVideoQuality;
import ru.renritec.rutubeplayer.model.RtVideoSpeed;
import ru.renritec.rutubeplayer.model.RtVideoSub;
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo;
import ru.renritec.rutubeplayer.player.upstream.RtBandwidthMeter;
import ru.renritec.rutubeplayer.source.RtBaseManifestWrapper;
import ru.renritec.rutubeplayer.source.RtDashManifestWrapper;
import ru.renritec.rutubeplayer.source.RtHlsManifestWrapper;
import ru.renritec.rutubeplayer.source.datasource.ModifiedHttpDataSourceFactory;
import ru.renritec.rutubeplayer.ui.view.AspectRatioSurfaceLayout;
import ru.renritec.rutubeplayer.ui.view.SurfaceWebView;

/**
 * The player under RenritecPlayerController: plays a video's HLS or DASH stream with ExoPlayer (or
 * its web page in a SurfaceWebView), plays MP4 ad creatives on a second ExoPlayer, shows whichever
 * plays in the surface layout, and reports what happens to its listeners. Decoding and rendering
 * are ExoPlayer's.
 */
public class RtPlayer implements Player.Listener, AnalyticsListener {

    /** What the surface shows. */
    public enum STATE { EMPTY, VIDEO, AD }

    /**
     * One tick period: listeners get progress, cache spans and ad progress twice a second, and
     * watch time grows in steps of this size.
     */
    private static final long PROGRESS_PERIOD_MS = 500L;
    /**
     * Sentinel that seekTo treats as "go to the default (live edge) position"; no clamped real
     * position equals it.
     */
    private static final long LIVE_EDGE_POSITION = Long.MIN_VALUE + 1;

    private final Context context;
    private final RtNetworkExecutor networkExecutor;
    /**
     * A copy-on-write list, so a listener can add or remove listeners from inside a callback loop
     * without a ConcurrentModificationException.
     */
    private final List<IRtPlayerListener> listeners;
    private final boolean canUseChromecast;
    /**
     * The same meter goes to the video player and to each data source factory;
     * getNetworkBitrateEstimate and onTenSecondsOfPlaying read it.
     */
    private final RtBandwidthMeter bandwidthMeter;
    private final DefaultTrackSelector trackSelector;
    private final ExoPlayer videoPlayer;
    /**
     * Main-looper handler: the progress ticks and the ad timeout both run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created by the first playAd and reused for later creatives; only release frees it.
     */
    private ExoPlayer adPlayer;
    /**
     * Listeners of the creative now playing; stopPlayingAd empties this, so events of a stopped ad
     * reach no one and ad progress ticks stop.
     */
    private List<IVastAdEvents> adListeners = Collections.emptyList();
    /**
     * Remembered so each new creative starts playing or paused as last set.
     */
    private boolean adsPlayWhenReady = true;
    private Runnable adTimeout;

    private STATE state = STATE.EMPTY;
    private AspectRatioSurfaceLayout surfaceLayout;
    private SurfaceWebView surfaceWebView;
    private RtVideoStreamSpec spec;
    private RtVideo video;
    private RtBaseManifestWrapper manifestWrapper;
    /**
     * Why the next buffering happens; the READY state reports it and resets it to NONE.
     */
    private RtBufferingReason bufferingReason = RtBufferingReason.NONE;
    private RtVideoQuality lastSelectedQuality = RtVideoQuality.Companion.getAUTO();
    private RtVideoSpeed lastSelectedSpeed = RtVideoSpeed.NORMAL;
    /**
     * The latest seek asked for while the duration was unknown; earlier ones are overwritten.
     */
    private Long seekBeforePrepared;
    /**
     * Once-per-video flags; showVideo resets them.
     */
    private boolean firstFrameRendered;
    private boolean trackReported;
    /**
     * Milliseconds the current video actually played, summed by the ticks.
     */
    private long watchTime;
    private long lastTickMs;

    /**
     * Reposts itself until removeCallbacks; showVideo and playAd both remove it before posting, so
     * only one chain runs.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
            handler.postDelayed(this, PROGRESS_PERIOD_MS);
        }
    };

    public RtPlayer(Context context, RtNetworkExecutor networkExecutor, List<IRtPlayerListener> listeners, boolean canUseChromecast) {
        this.context = context;
        this.networkExecutor = networkExecutor;
        // Copied, so later changes to the caller's list do not affect this player.
        this.listeners = new CopyOnWriteArrayList<>(listeners);
        this.canUseChromecast = canUseChromecast;
        bandwidthMeter = new RtBandwidthMeter(context);
        trackSelector = new DefaultTrackSelector(context);
        videoPlayer = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .build();
        videoPlayer.addListener(this);
        videoPlayer.addAnalyticsListener(this);
        // Only the listeners passed in hear this; ones added later miss it.
        for (IRtPlayerListener l : this.listeners) l.onPlayerCreated(System.currentTimeMillis());
    }

    public void addListener(IRtPlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IRtPlayerListener listener) {
        listeners.remove(listener);
    }

    // region video

    /** Starts the stream (or web page) of [video]; what happens is reported to the listeners. */
    public void showVideo(RtVideoStreamSpec spec, @Nullable RtVideo video) {
        // Per-video state is reset here so flags, watch time and milestones start over for the new
        // video.
        this.spec = spec;
        this.video = video;
        firstFrameRendered = false;
        trackReported = false;
        watchTime = 0;
        bufferingReason = RtBufferingReason.STARTING;
        // Web page videos bypass ExoPlayer: the stream stops and the page loads, readiness comes
        // from the web view's callback, and no tick chain is started here.
        if (spec.getProtocol() == RtStreamProtocol.WEBVIEW) {
            videoPlayer.stop();
            getSurfaceWebView().loadUrl(spec.getUrl());
            return;
        }
        // A data source factory is built per video from the executor's user agent, API host and
        // auth delegate.
        HttpDataSource.Factory dataSourceFactory = new ModifiedHttpDataSourceFactory(
                networkExecutor.getUserAgent(), bandwidthMeter, networkExecutor.getEndpoint().getHost(),
                networkExecutor.getAuthDelegate());
        MediaSource source;
        // DASH gets the DASH manifest wrapper; with a DRM token it also gets a Widevine
        // configuration whose license requests carry the token as the Authorization header.
        if (spec.getProtocol() == RtStreamProtocol.DASH) {
            manifestWrapper = new RtDashManifestWrapper();
            MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(spec.getUrl()));
            if (spec.getDrmToken() != null) {
                item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseRequestHeaders(ImmutableMap.of("Authorization", spec.getDrmToken()))
                        .build());
            }
            source = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(item.build());
        } else {
            // Every protocol other than DASH and WEBVIEW is played as HLS.
            manifestWrapper = new RtHlsManifestWrapper();
            for (IRtPlayerListener l : listeners) l.onStartDownloadingHlsManifest();
            source = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(spec.getUrl()));
        }
        videoPlayer.setMediaSource(source);
        // Carries over the user's last speed to the new video.
        videoPlayer.setPlaybackSpeed(lastSelectedSpeed.getCoefficient());
        videoPlayer.prepare();
        // Attach now only while the video is shown; in AD state the ad keeps the surface until
        // setState switches back.
        if (state == STATE.VIDEO && surfaceLayout != null) {
            surfaceLayout.setToExoplayer(videoPlayer, isDrm());
        }
        // Resetting the tick clock keeps the time before this video out of its watch time.
        lastTickMs = System.currentTimeMillis();
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void stopCurrentVideo() {
        handler.removeCallbacks(progressTick);
        videoPlayer.stop();
        videoPlayer.clearMediaItems();
        // A blank page stops whatever the web view was playing.
        if (surfaceWebView != null) surfaceWebView.loadUrl(SurfaceWebView.BLANK);
        spec = null;
        video = null;
        manifestWrapper = null;
        seekBeforePrepared = null;
        bufferingReason = RtBufferingReason.NONE;
        watchTime = 0;
    }

    public void release() {
        // Video and ad are stopped and detached before both players are released; the instance
        // can't be used afterwards.
        stopCurrentVideo();
        stopPlayingAd();
        AspectRatioSurfaceLayout.Companion.clearExoplayer(surfaceLayout, videoPlayer);
        videoPlayer.release();
        if (adPlayer != null) adPlayer.release();
        adPlayer = null;
        if (surfaceWebView != null) surfaceWebView.destroy();
        surfaceWebView = null;
    }

    public ExoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public boolean getVideoPlayWhenReady() {
        return videoPlayer.getPlayWhenReady();
    }

    public void setVideoPlayWhenReady(boolean playWhenReady) {
        videoPlayer.setPlayWhenReady(playWhenReady);
    }

    /** The format of the video track that plays, if any. */
    @Nullable
    public Format getVideoInfo() {
        return videoPlayer.getVideoFormat();
    }

    @Nullable
    public Long getCurrentPosition() {
        // Null without a video, so callers can tell "no video" from position 0.
        return spec == null ? null : videoPlayer.getCurrentPosition();
    }

    /** Seeks to [positionMs]; a seek before the stream is prepared waits for it. */
    public void seekTo(long positionMs) {
        // The live-edge sentinel seeks to the default position, which ExoPlayer uses as the live
        // edge of a live stream.
        if (positionMs == LIVE_EDGE_POSITION) {
            bufferingReason = RtBufferingReason.SEEK;
            videoPlayer.seekToDefaultPosition();
        } else if (videoPlayer.getDuration() == C.TIME_UNSET) {
            seekBeforePrepared = positionMs;
            return;
        } else {
            bufferingReason = RtBufferingReason.SEEK;
            // Negative positions are clamped to the start.
            videoPlayer.seekTo(Math.max(0L, positionMs));
        }
        // Reached only by seeks actually sent to ExoPlayer.
        for (IRtPlayerListener l : listeners) l.onSeekTo();
    }

    /** Applies a seek asked for before the stream was prepared; false when there was none. */
    public boolean seekToProgressBeforePrepared() {
        Long position = seekBeforePrepared;
        if (position == null) return false;
        // Cleared before seekTo, so if the duration is still unknown seekTo stores it again and it
        // stays pending.
        seekBeforePrepared = null;
        seekTo(position);
        return true;
    }

    public long getNetworkBitrateEstimate() {
        return bandwidthMeter.getBitrateEstimate();
    }

    public VideoPlaybackInfo getCurrentPlayInfo() {
        long duration = videoPlayer.getDuration();
        int playbackState = videoPlayer.getPlaybackState();
        // Maps ExoPlayer states to modes; any other state counts as IDLE.
        RtVideoMode mode = playbackState == Player.STATE_BUFFERING ? RtVideoMode.BUFFERING
                : playbackState == Player.STATE_READY ? RtVideoMode.READY
                : playbackState == Player.STATE_ENDED ? RtVideoMode.ENDED : RtVideoMode.IDLE;
        Long liveDateTime = null;
        Long liveTs = manifestWrapper != null ? manifestWrapper.getLiveTs() : null;
        // Only for a live item whose manifest gave a timestamp: a liveTs of L and a position of 30
        // 000 ms give L + 30 000.
        if (videoPlayer.isCurrentMediaItemLive() && liveTs != null) {
            liveDateTime = liveTs + videoPlayer.getCurrentPosition();
        }
        // Position is 0 without a video and never negative; an unset duration becomes 0, so
        // getProgress returns 0.
        return new VideoPlaybackInfo(
                spec == null ? 0L : Math.max(0L, videoPlayer.getCurrentPosition()),
                duration == C.TIME_UNSET ? 0L : duration,
                videoPlayer.getPlayWhenReady(),
                mode,
                bufferingReason,
                liveDateTime,
                watchTime,
                lastSelectedSpeed);
    }

    // endregion

    // region qualities, speeds, subtitles

    @Nullable
    public RtQualitiesInfo getAvailableQualities() {
        List<RtVideoQuality> qualities = new ArrayList<>();
        // AUTO is always entry 0, with real tracks after it.
        qualities.add(RtVideoQuality.Companion.getAUTO());
        List<Tracks.Group> groups = videoPlayer.getCurrentTracks().getGroups();
        for (int g = 0; g < groups.size(); g++) {
            Tracks.Group group = groups.get(g);
            // g counts all track groups, not only video ones, so selectQuality can look the group
            // up in the same list; unsupported tracks are left out.
            if (group.getType() != C.TRACK_TYPE_VIDEO) continue;
            for (int t = 0; t < group.length; t++) {
                if (!group.isTrackSupported(t)) continue;
                Format format = group.getTrackFormat(t);
                qualities.add(new RtVideoQuality(false, format.bitrate, format.height, format.width, g, t));
            }
        }
        // indexOf uses data-class equality on every field; a stored quality that no longer matches
        // (for example after a new video) gives -1, which falls back to AUTO at 0.
        int selected = Math.max(0, qualities.indexOf(lastSelectedQuality));
        return new RtQualitiesInfo(qualities, selected);
    }

    public RtVideoQuality getLastSelectedVideoQuality() {
        return lastSelectedQuality;
    }

    public void selectQuality(RtVideoQuality quality) {
        lastSelectedQuality = quality;
        bufferingReason = RtBufferingReason.QUALITY_CHANGE;
        // Earlier video overrides are cleared first, so choosing AUTO, with no override added,
        // returns to adaptive selection.
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.buildUponParameters()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        List<Tracks.Group> groups = videoPlayer.getCurrentTracks().getGroups();
        // A manual choice is applied only while its group index fits the current tracks; otherwise
        // selection stays adaptive though lastSelectedQuality keeps the choice.
        if (!quality.getAuto() && quality.getGroupIndex() >= 0 && quality.getGroupIndex() < groups.size()) {
            parameters.setOverrideForType(new TrackSelectionOverride(
                    groups.get(quality.getGroupIndex()).getMediaTrackGroup(), quality.getTrackIndex()));
        }
        trackSelector.setParameters(parameters.build());
    }

    public RtSpeedInfo getAvailableSpeeds() {
        List<RtVideoSpeed> speeds = new ArrayList<>();
        Collections.addAll(speeds, RtVideoSpeed.values());
        // Always found, because the list holds every speed in enum order.
        return new RtSpeedInfo(speeds, speeds.indexOf(lastSelectedSpeed));
    }

    public RtVideoSpeed getLastSelectedVideoSpeed() {
        return lastSelectedSpeed;
    }

    public void selectSpeed(RtVideoSpeed speed) {
        lastSelectedSpeed = speed;
        videoPlayer.setPlaybackSpeed(speed.getCoefficient());
    }

    public RtSubsInfo getAvailableSubs(@Nullable List<RtVideoCaptions> captions) {
        List<RtVideoSub> subs = new ArrayList<>();
        // Null captions give an empty list; otherwise one subtitle per caption, in order.
        if (captions != null) {
            for (RtVideoCaptions caption : captions) subs.add(new RtVideoSub(caption.getLangTitle(), caption.getFile()));
        }
        return new RtSubsInfo(subs, "");
    }

    // endregion

    // region surfaces

    public STATE getState() {
        return state;
    }

    /** Switches what the surface shows: the video, the ad, or nothing. */
    public void setState(STATE state) {
        // Same state is a no-op, so the surface isn't reattached needlessly.
        if (this.state == state) return;
        this.state = state;
        attachSurface();
    }

    @Nullable
    public AspectRatioSurfaceLayout getSurfaceLayout() {
        return surfaceLayout;
    }

    public void setSurfaceLayout(@Nullable AspectRatioSurfaceLayout layout) {
        // Both players and the subtitles are detached from the old layout before the new one is
        // used.
        if (surfaceLayout != null) {
            AspectRatioSurfaceLayout.Companion.clearExoplayer(surfaceLayout, videoPlayer);
            if (adPlayer != null) AspectRatioSurfaceLayout.Companion.clearExoplayer(surfaceLayout, adPlayer);
            surfaceLayout.setSubtitles(videoPlayer, false);
        }
        surfaceLayout = layout;
        attachSurface();
    }

    private void attachSurface() {
        if (surfaceLayout == null) return;
        // The ad is shown only in AD state with an ad player; every other case, AD without a
        // player included, shows the video with subtitles.
        if (state == STATE.AD && adPlayer != null) {
            AspectRatioSurfaceLayout.Companion.clearExoplayer(surfaceLayout, videoPlayer);
            surfaceLayout.setToExoplayer(adPlayer, false);
        } else {
            if (adPlayer != null) AspectRatioSurfaceLayout.Companion.clearExoplayer(surfaceLayout, adPlayer);
            surfaceLayout.setToExoplayer(videoPlayer, isDrm());
            surfaceLayout.setSubtitles(videoPlayer, true);
        }
    }

    private boolean isDrm() {
        return spec != null && spec.getDrmToken() != null;
    }

    public SurfaceWebView createSurfaceWebView() {
        // Only one web view exists at a time; its ready callback forwards to
        // onPlayerWebStateReadyForPlay and returns Unit for the Kotlin lambda.
        if (surfaceWebView != null) surfaceWebView.destroy();
        surfaceWebView = new SurfaceWebView(context, () -> {
            for (IRtPlayerListener l : listeners) l.onPlayerWebStateReadyForPlay();
            return kotlin.Unit.INSTANCE;
        });
        return surfaceWebView;
    }

    public SurfaceWebView getSurfaceWebView() {
        // Created lazily on first use.
        return surfaceWebView != null ? surfaceWebView : createSurfaceWebView();
    }

    /** Whether a cast session plays the video instead of this device. */
    public boolean isChromeCastLeading() {
        if (!canUseChromecast) return false;
        try {
            com.google.android.gms.cast.framework.CastSession session = com.google.android.gms.cast.framework.CastContext
                    .getSharedInstance(context).getSessionManager().getCurrentCastSession();
            return session != null && session.isConnected();
        } catch (RuntimeException e) {
            return false;
        }
    }

    // endregion

    // region ads

    /** Plays the MP4 creative [source]; [listeners] hear its readiness, progress and errors. */
    public void playAd(String source, float adtimeout, List<? extends IVastAdEvents> listeners) {
        // Cancels the previous creative's timeout and silences its listeners first.
        stopPlayingAd();
        adListeners = new ArrayList<>(listeners);
        // The listener is added once, when the player is created, and reads the adListeners field,
        // so it serves every later creative.
        if (adPlayer == null) {
            adPlayer = new ExoPlayer.Builder(context).build();
            adPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_READY) {
                        // Readiness cancels the timeout, so a creative that loaded is not reported
                        // as timed out.
                        cancelAdTimeout();
                        for (IVastAdEvents l : adListeners) l.onAdReadyForPlay();
                    } else if (playbackState == Player.STATE_ENDED) {
                        // The progress ticks stop with the creative: its end is the last progress.
                        long duration = adPlayer.getDuration();
                        for (IVastAdEvents l : new ArrayList<>(adListeners)) l.onAdProgress(duration, duration);
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    cancelAdTimeout();
                    // Reports the underlying exception when there is one, else the
                    // PlaybackException itself.
                    Exception cause = error.getCause() instanceof Exception ? (Exception) error.getCause() : error;
                    for (IVastAdEvents l : new ArrayList<>(adListeners)) l.onErrorLoading(cause);
                }
            });
        }
        adPlayer.setMediaItem(MediaItem.fromUri(source));
        adPlayer.setPlayWhenReady(adsPlayWhenReady);
        adPlayer.prepare();
        // The ad reaches the surface only if the state is already AD.
        attachSurface();
        // Fires after adtimeout seconds (5.5 gives 5500 ms) with an error wrapping
        // SocketTimeoutException; READY, a player error, stopPlayingAd or the next playAd cancel
        // it.
        adTimeout = () -> {
            Exception timeout = new Exception("Ad creative timeout", new SocketTimeoutException());
            for (IVastAdEvents l : new ArrayList<>(adListeners)) l.onErrorLoading(timeout);
        };
        handler.postDelayed(adTimeout, (long) (adtimeout * 1000));
        // Restarts the tick chain so ad progress is reported even with no video playing.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void setAdsPlayWhenReady(boolean playWhenReady) {
        adsPlayWhenReady = playWhenReady;
        if (adPlayer != null) adPlayer.setPlayWhenReady(playWhenReady);
    }

    public void stopPlayingAd() {
        cancelAdTimeout();
        adListeners = Collections.emptyList();
        if (adPlayer != null) {
            adPlayer.stop();
            adPlayer.clearMediaItems();
        }
    }

    private void cancelAdTimeout() {
        if (adTimeout != null) handler.removeCallbacks(adTimeout);
        adTimeout = null;
    }

    // endregion

    // region ExoPlayer events

    private void onProgressTick() {
        long now = System.currentTimeMillis();
        // Ad progress goes out only while the ad player is READY and has listeners; an unset
        // duration is sent as 0.
        if (adPlayer != null && !adListeners.isEmpty() && adPlayer.getPlaybackState() == Player.STATE_READY) {
            long duration = adPlayer.getDuration();
            for (IVastAdEvents l : new ArrayList<>(adListeners)) {
                l.onAdProgress(adPlayer.getCurrentPosition(), duration == C.TIME_UNSET ? 0L : duration);
            }
        }
        // Watch time, milestones, progress and cache spans need a video.
        if (spec == null) return;
        long before = watchTime;
        // Time counts only while playing: ticks 500 ms apart while playing add 500; when paused
        // nothing is added but lastTickMs still moves, so the pause is never counted later.
        if (videoPlayer.isPlaying()) watchTime += now - lastTickMs;
        lastTickMs = now;
        // Each milestone fires once per video, on the tick that crosses it: 9 800 to 10 300 fires,
        // the next tick starting at 10 300 does not.
        if (before < 10_000 && watchTime >= 10_000) {
            for (IRtPlayerListener l : listeners) l.onTenSecondsOfPlaying(bandwidthMeter);
        }
        if (before < 30_000 && watchTime >= 30_000) {
            for (IRtPlayerListener l : listeners) l.onThirtySecondsOfPlaying();
        }
        if (before < 600_000 && watchTime >= 600_000) {
            for (IRtPlayerListener l : listeners) l.onTenMinutesOfPlaying();
        }
        VideoPlaybackInfo info = getCurrentPlayInfo();
        for (IRtPlayerListener l : listeners) l.onProgressChanged(info);
        long duration = info.getDurationMs();
        // One span runs from the current progress to the buffered fraction: a duration of 120 000
        // with 30 000 buffered gives 0.25, capped at 1.
        if (duration > 0) {
            List<RtCacheSpan> spans = Collections.singletonList(new RtCacheSpan(
                    info.getProgress(), Math.min(1f, (float) videoPlayer.getBufferedPosition() / duration)));
            for (IRtPlayerListener l : listeners) l.onCacheChanged(spans);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Snapshot for READY and ENDED; BUFFERING takes a new one once the reason is settled.
        VideoPlaybackInfo info = getCurrentPlayInfo();
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering with no known cause is reported as BUFFER_EMPTY, a rebuffer during
                // play.
                if (bufferingReason == RtBufferingReason.NONE) bufferingReason = RtBufferingReason.BUFFER_EMPTY;
                info = getCurrentPlayInfo();
                for (IRtPlayerListener l : listeners) l.onPlayerStateBuffering(info, bufferingReason);
                break;
            case Player.STATE_READY:
                // The reason is passed on and then cleared, so the next unexplained buffering
                // counts as BUFFER_EMPTY.
                RtBufferingReason reason = bufferingReason;
                bufferingReason = RtBufferingReason.NONE;
                for (IRtPlayerListener l : listeners) l.onPlayerStateReadyForPlay(info, reason, lastSelectedQuality);
                break;
            case Player.STATE_ENDED:
                for (IRtPlayerListener l : listeners) l.onPlayerStateEnded(info.getDurationMs(), info.getPositionMs());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        RtProblemDetails details = null;
        // Details are filled only for HTTP response-code failures: the full URI, its host and the
        // code.
        if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException http = (HttpDataSource.InvalidResponseCodeException) error.getCause();
            details = new RtProblemDetails(http.dataSpec.uri.toString(), http.dataSpec.uri.getHost(), http.responseCode);
        }
        VideoPlaybackInfo info = getCurrentPlayInfo();
        for (IRtPlayerListener l : listeners) l.onSourceError(error.errorCode, error.getMessage(), error, info, details);
    }

    @Override
    public void onRenderedFirstFrame() {
        // Only the first rendered frame of each video is reported.
        if (firstFrameRendered) return;
        firstFrameRendered = true;
        for (IRtPlayerListener l : listeners) l.onRenderedFirstFrame();
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        // Empty timelines, and timelines with no manifest wrapper such as after a stop, are
        // ignored.
        if (timeline.isEmpty() || manifestWrapper == null) return;
        manifestWrapper.onManifestUpdated(videoPlayer.getCurrentManifest());
        List<Integer> qualities = new ArrayList<>();
        // A null count gives an empty list, and qualities that come back null are skipped.
        Integer count = manifestWrapper.getQualityCount();
        for (int i = 0; count != null && i < count; i++) {
            Integer quality = manifestWrapper.getQualityOf(i);
            if (quality != null) qualities.add(quality);
        }
        Format format = videoPlayer.getVideoFormat();
        long duration = videoPlayer.getDuration();
        // edge is the host of the manifest's base URL; dive is always passed as null.
        String edge = Uri.parse(manifestWrapper.getBaseUrl()).getHost();
        for (IRtPlayerListener l : listeners) {
            l.onTimelineChaged(duration == C.TIME_UNSET ? 0L : duration, format == null ? 0 : format.bitrate, qualities, edge, null);
        }
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) continue;
            for (int t = 0; t < group.length; t++) {
                if (!group.isTrackSelected(t)) continue;
                Format format = group.getTrackFormat(t);
                // The first selected video track of a video also fires onFirstTimeTrackChanged,
                // once, before its onTrackSelected.
                if (!trackReported) {
                    trackReported = true;
                    for (IRtPlayerListener l : listeners) l.onFirstTimeTrackChanged();
                }
                for (IRtPlayerListener l : listeners) {
                    l.onTrackSelected(format.bitrate, lastSelectedQuality.getAuto(), format.width, format.height);
                }
            }
        }
    }

    @Override
    public void onLoadStarted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
        // The load task id pairs each start with its completion event.
        String id = String.valueOf(loadEventInfo.loadTaskId);
        for (IRtPlayerListener l : listeners) l.onStartBufferingChunk(id);
    }

    @Override
    public void onLoadCompleted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
        String id = String.valueOf(loadEventInfo.loadTaskId);
        for (IRtPlayerListener l : listeners) l.onFinishBufferingChunk(loadEventInfo.bytesLoaded, id);
    }

    // endregion
}
