package ru.renritec.rutubeplayer.model;

import ru.renritec.rutubeplayer.player.RtBufferingReason;
import ru.renritec.rutubeplayer.player.RtVideoMode;

/**
 * A snapshot of the player that the listeners get: position, duration, mode and the like.
 * Java-style accessors, so callers may read both getPositionMs() and positionMs.
 */
public class VideoPlaybackInfo {
    private final long positionMs;
    private final long durationMs;
    private final boolean playWhenReady;
    private final RtVideoMode playerMode;
    private final RtBufferingReason bufferingReason;
    private final Long liveDateTime;
    private final long watchTime;
    private final RtVideoSpeed currentSpeed;
    private long bitrateEstimateKbps;

    public VideoPlaybackInfo(long positionMs, long durationMs, boolean playWhenReady, RtVideoMode playerMode,
                             RtBufferingReason bufferingReason, Long liveDateTime, long watchTime,
                             RtVideoSpeed currentSpeed) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.playWhenReady = playWhenReady;
        this.playerMode = playerMode;
        this.bufferingReason = bufferingReason;
        this.liveDateTime = liveDateTime;
        this.watchTime = watchTime;
        this.currentSpeed = currentSpeed;
    }

    public long getPositionMs() { return positionMs; }

    public long getDurationMs() { return durationMs; }

    /** Position over duration, 0 while the duration is unknown. */
    public float getProgress() { return durationMs > 0 ? Math.min(1f, (float) positionMs / durationMs) : 0f; }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public RtVideoMode getPlayerMode() { return playerMode; }

    public RtBufferingReason getBufferingReason() { return bufferingReason; }

    /** Wall-clock time of the live position, null for recorded video. */
    public Long getLiveDateTime() { return liveDateTime; }

    /** Milliseconds of the current video that were played. */
    public long getWatchTime() { return watchTime; }

    public RtVideoSpeed getCurrentSpeed() { return currentSpeed; }

    public long getBitrateEstimateKbps() { return bitrateEstimateKbps; }

    public void setBitrateEstimateKbps(long bitrateEstimateKbps) { this.bitrateEstimateKbps = bitrateEstimateKbps; }
}
