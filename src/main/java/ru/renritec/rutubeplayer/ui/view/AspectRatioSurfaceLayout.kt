/*
 * Sizes a frame to the largest box of a set width-to-height ratio that fits the space offered, and
 * stretches every child to exactly that box. The first child is the video output: a SurfaceView
 * when isDrm is true, a TextureView otherwise. A SubtitleView is stacked above it. setToExoplayer
 * builds these views and hands the video view to the player. setSubtitles then attaches the cue
 * listener; called earlier, it only changes the player's listeners, because the subtitle view is
 * still null. clearExoplayer detaches the player from whichever video view sits at index 0.
 */
package ru.renritec.rutubeplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.video.VideoSize

open class AspectRatioSurfaceLayout : FrameLayout {
    /**
     * Width divided by height; null falls back to ordinary FrameLayout measuring. The setter
     * requests a layout so a new ratio applies on the next measure pass.
     */
    var ratioWH: Float? = null
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Null until setToExoplayer runs, and replaced on each of its calls, so cues reach the most
     * recently added view.
     */
    private var subtitleView: SubtitleView? = null

    /**
     * Only onCues does work, passing each cue list to the current subtitle view; every other
     * callback is empty. Keeping one instance lets setSubtitles remove exactly the listener it
     * added.
     */
    private val subsListener = object : Player.Listener {
        override fun onCues(cues: MutableList<Cue>) {
            subtitleView?.setCues(cues)
        }

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onEvents(player: Player, events: Player.Events) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        override fun onIsPlayingChanged(isPlaying: Boolean) {}
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onMetadata(metadata: Metadata) {}
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onPlaybackStateChanged(playbackState: Int) {}
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onPlayerError(error: PlaybackException) {}
        override fun onPlayerErrorChanged(error: PlaybackException?) {}
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
        }

        override fun onRenderedFirstFrame() {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        override fun onVideoSizeChanged(videoSize: VideoSize) {}
        override fun onVolumeChanged(volume: Float) {}
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
    constructor(ctx: Context) : super(ctx)

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this.ratioWH == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Spec sizes are read whatever the spec mode. Example with ratio 16/9 (about 1.778): a
            // 2400x1080 spec passes the test (2400 > 1920) and gets 1920x1080. A 1920x1200 spec
            // fails it (1920 is not above 2133) and gets 1920x(1920/1.778) = 1920x1080. Results
            // are truncated by toInt.
            val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            when {
                maxWidth > ratioWH!! * maxHeight -> setMeasuredDimension((ratioWH!! * maxHeight).toInt(), maxHeight)
                else -> setMeasuredDimension(maxWidth, (maxWidth / ratioWH!!).toInt())
            }
            // Each child is measured EXACTLY at the box size so the video and subtitle views cover
            // the same area; the safe call skips any index with no child.
            for (i in 0..childCount) getChildAt(i)
                ?.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )
        }
    }

    fun setSubtitles(exoPlayer: ExoPlayer?, addSubtitles: Boolean = false) {
        // true attaches the cue listener and shows the subtitle view. false, the default, detaches
        // it and hides the view while keeping its layout space (INVISIBLE, not GONE).
        if (addSubtitles) {
            exoPlayer?.addListener(subsListener)
            subtitleView?.visibility = VISIBLE
        } else {
            exoPlayer?.removeListener(subsListener)
            subtitleView?.visibility = INVISIBLE
        }
    }

    fun setToExoplayer(exoPlayer: ExoPlayer?, isDrm: Boolean) {
        if (exoPlayer == null) return
        // Index 0 holds the video view; the subtitle view, when present, comes after it.
        var child: View? = if (childCount > 0) getChildAt(0) else null
        // Recreate the video view only when the existing one doesn't match the DRM mode
        if ((!isDrm || child !is SurfaceView) && (isDrm || child !is TextureView)) {
            // removeAllViews also drops the old subtitle view, which is one reason a new one is
            // added below on every call.
            if (child != null) removeAllViews()
            child = if (isDrm) SurfaceView(context) else TextureView(context)
            addView(child)
            child.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // A new subtitle view replaces the earlier one on every call. It is added after the video
        // view so it draws on top of it.
        removeView(subtitleView)
        subtitleView = SubtitleView(context)
        addView(subtitleView)
        subtitleView?.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Text size and style follow the user's system captioning preferences.
        subtitleView?.setUserDefaultTextSize()
        subtitleView?.setUserDefaultStyle()
        // A reused view and a newly made one are bound the same way; the player renders into
        // whichever kind is at index 0.
        when (child) {
            is SurfaceView -> exoPlayer.setVideoSurfaceView(child)
            is TextureView -> exoPlayer.setVideoTextureView(child)
        }
    }

    companion object {
        /**
         * With no layout there is no known view, so both video-output setters get null. With a
         * layout, the ExoPlayer clear calls detach the view only if the player is currently
         * rendering into it. Either way the views stay in the layout.
         */
        fun clearExoplayer(layout: AspectRatioSurfaceLayout?, player: ExoPlayer?) {
            if (layout == null) {
                player?.setVideoTextureView(null)
                player?.setVideoSurfaceView(null)
                return
            }
            val child = if (layout.childCount > 0) layout.getChildAt(0) else null
            when (child) {
                is SurfaceView -> player?.clearVideoSurfaceView(child)
                is TextureView -> player?.clearVideoTextureView(child)
            }
        }
    }
}
