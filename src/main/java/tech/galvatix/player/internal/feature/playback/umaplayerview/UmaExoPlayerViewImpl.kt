/*
 * Shows an ExoPlayer's video through a SurfaceView inside an AspectRatioFrameLayout, and its
 * subtitles through a SubtitleView added on top. Assigning exoPlayer on the main thread first
 * detaches the old player's listener and surface and removes both views. It then builds new views
 * and attaches them to the new player. Player callbacks arrive through the inner
 * ComponentListener: cues are stripped of spans and shown, the first rendered frame fades the
 * surface in, and size changes set the frame's aspect ratio and are forwarded to
 * componentEventManager. Component and player events reach onEvent and adjust subtitle size,
 * visibility and background, the resize mode and the surface background.
 */
package tech.galvatix.player.internal.feature.playback.umaplayerview

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * View для отображения видео [ExoPlayer], которой можно заменить плеер после инициализации.
 *
 * @param context контекст
 * @param attrs атрибуты
 * @param defStyleAttr стиль по умолчанию
 * @param isTv Tv версия плеера
 * @param componentEventManager менеджер событий компонентов
 **/
@Suppress("TooManyFunctions")
internal class UmaExoPlayerViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isTv: Boolean = false,
    private val componentEventManager: ComponentEventManager? = null
) : FrameLayout(context, attrs, defStyleAttr),
    UmaExoPlayerView,
    VisualComponent,
    PlayerEventListener,
    InternalPlayerEventListener {

    /**
     * Текущий [ExoPlayer].
     * При замене старый плеер отвязывается, а surfaceView и `subtitleView` создаются заново.
     */
    override var exoPlayer: ExoPlayer? = null
        set(player) {
            // The setter asserts that it runs on the main thread and that a non-null player uses
            // the main looper as its application looper, so every listener callback below arrives
            // on the UI thread.
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(
                player == null || player.applicationLooper == Looper.getMainLooper()
            )
            // Assigning the same player again returns early, so the views are not rebuilt and
            // componentListener is not added to the player twice.
            if (exoPlayer == player) return
            // The order matters: clearExoView reads the old player from the field to detach it, so
            // it must run before the field is replaced, and fillExoPlayer then reads the new
            // value.
            clearExoView()
            field = player
            // With a null player, fillExoPlayer still creates a fresh surface and subtitle view,
            // but nothing is attached to them.
            fillExoPlayer()
        }

    /**
     * Stays null in edit mode, and every use goes through a safe call, so the surface and resize
     * code then does nothing.
     */
    private var contentFrame: AspectRatioFrameLayout? = null
    private var subtitleView: SubtitleView? = null
    private var videoSurfaceView: SurfaceView? = null
    /**
     * Rotation in degrees that onLayoutChange passes to applyTextureViewRotation; a value of 0
     * clears the texture transform.
     */
    private var textureViewRotation: Int = 0

    /**
     * Component event ids this view declares. onEvent dispatches on the ids it recognises and
     * ignores the rest.
     */
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.ON_PIP_MODE_CHANGED,
        ComponentEvents.ON_CAPTION_BACKGROUND_CHANGED,
        ComponentEvents.ON_VIDEO_SCALE,
        ComponentEvents.ON_ZOOM,
        ComponentEvents.ON_PINCH
    )

    /**
     * Player event ids for this view: the full-screen toggles resize the subtitle text, and READY
     * clears the surface's black background.
     */
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF,
        UmaPlayerEvents.READY
    )


    /**
     * A single listener instance, so clearExoView can remove exactly the object that fillExoPlayer
     * added to the previous player.
     */
    @Suppress("UseCheckOrError")
    private val componentListener = ComponentListener()

    init {
        // Black shows around the video wherever the aspect-ratio frame does not fill this layout.
        setBackgroundColor(Color.BLACK)
        // In the layout editor no layout is inflated and contentFrame stays null, so
        // addSurfaceView later adds nothing.
        if (isInEditMode) {
            contentFrame = null
            videoSurfaceView = null
        } else {
            val layoutId: Int = R.layout.uma_exo_player_view
            // Inflating with this view as root attaches the layout's children directly to this
            // FrameLayout.
            LayoutInflater.from(context).inflate(layoutId, this)
            // This layout takes focus only if none of its descendants wants it.
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

            contentFrame = findViewById(R.id.exo_content_frame)
            // Starts in FIT mode, so the whole video stays visible until an ON_VIDEO_SCALE event
            // switches it to ZOOM.
            setResizeModeRaw(contentFrame, AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
    }

    /**
     * Добавляет прозрачный surfaceView в contentFrame, если его ещё нет.
     */
    private fun addSurfaceView() {
        // This guard keeps the method idempotent, and it does nothing while contentFrame is
        // missing.
        if (contentFrame != null && videoSurfaceView == null) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val surfaceView = SurfaceView(context)
            // The surface starts fully transparent, and onRenderedFirstFrame animates alpha to 1,
            // so nothing is shown before the first frame is rendered.
            surfaceView.alpha = 0f
            videoSurfaceView = surfaceView
            // Index 0 places the surface beneath the content frame's other children.
            contentFrame?.addView(surfaceView, 0, params)
        }
    }

    /**
     * A new SubtitleView is built on every call. Its background comes from the stored caption
     * preference: the uma_black_40 color, or 0 (fully transparent). Its text size is always the
     * non-full-screen dimension until the next FULLSCREEN event arrives.
     */
    private fun addSubtitleView() {
        val subtitleView = SubtitleView(context)
        val captionBackground = if (PlayerPreferencesImpl.newInstance(subtitleView.context).isCaptionBackgroundEnable) {
            ContextCompat.getColor(subtitleView.context, R.color.uma_black_40)
        } else {
            0
        }
        subtitleView.setStyle(getCaptionStyle(captionBackground))
        val textSize = subtitleView.resources.getDimension(R.dimen.uma_subtitle_text_size)
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        subtitleView.visibility = View.VISIBLE
        this.subtitleView = subtitleView
        // Adding without an index appends the view, so subtitles draw above the inflated content
        // frame.
        addView(subtitleView)
    }


    private fun removeSurfaceView() {
        // The reference is cleared even when contentFrame is null and nothing could be removed.
        if (videoSurfaceView != null) contentFrame?.removeView(videoSurfaceView)
        videoSurfaceView = null
    }

    private fun removeSubtitleView() {
        // The view is detached from whatever parent currently holds it, not assumed to be this
        // layout.
        val parent = subtitleView?.parent
        (parent as? ViewGroup)?.removeView(subtitleView)
        subtitleView = null
    }

    /**
     * Очистка [ExoPlayer] и connected наблюдаемых
     */
    private fun clearExoView() {
        // Inside the setter this is still the outgoing player, because the field has not yet been
        // reassigned.
        exoPlayer?.apply {
            removeListener(componentListener)
            // The surface is detached from the player before it is removed from the hierarchy. If
            // the player exposes no video component, this step is skipped.
            videoComponent?.clearVideoSurfaceView(videoSurfaceView)
        }
        removeSurfaceView()
        removeSubtitleView()
    }

    /**
     * Добавляет surfaceView и subtitleView, привязывает их и listeners к [ExoPlayer]
     */
    @Suppress("ReturnCount")
    private fun fillExoPlayer() {
        // The views are created before attaching, so setVideoSurfaceView receives the new surface
        // rather than null whenever contentFrame exists.
        addSurfaceView()
        addSubtitleView()
        exoPlayer?.apply {
            videoComponent?.setVideoSurfaceView(videoSurfaceView)
            // The listener is registered after the surface is set, so callbacks such as
            // onVideoSizeChanged find videoSurfaceView already in place.
            addListener(componentListener)
        }
    }

    /**
     * На TV обновляет фон субтитров по флагу из [bundle]
     *
     * @param bundle данные события
     */
    private fun onCaptionBackgroundChanged(bundle: EventBundle?) {
        // Only the TV build reacts. Elsewhere the background stays as addSubtitleView read it from
        // preferences.
        if (!isTv) return
        // A missing key or a non-Boolean value yields null, which leaves the current style
        // unchanged.
        val needToShowCaptionBackground = bundle?.get(EventBundleExtras.HAS_CAPTION_BACKGROUND) as? Boolean
        needToShowCaptionBackground?.let {
            changeCaptionBackground(it)
        }
    }

    /**
     * Меняет цвет background у subtitleView
     *
     * @param needToShowCaptionBackground Boolean Нужно ли показывать background у субтитров
     */
    private fun changeCaptionBackground(needToShowCaptionBackground: Boolean) {
        val captionBackground = if (needToShowCaptionBackground) {
            ContextCompat.getColor(context, R.color.uma_black_40)
        } else {
            0
        }
        // Only the current subtitleView is restyled. A later player swap builds a new view from
        // the preference again, not from this event.
        subtitleView?.setStyle(getCaptionStyle(captionBackground))
    }

    /**
     * White bold text with a black drop shadow and a transparent window color. Only the background
     * color varies.
     */
    private fun getCaptionStyle(captionBackground: Int): CaptionStyleCompat {
        return CaptionStyleCompat(
            Color.WHITE,
            captionBackground,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
            Color.BLACK,
            Typeface.DEFAULT_BOLD
        )
    }

    /**
     * Скрывает субтитры, если в [bundle] передан флаг true, иначе показывает их
     *
     * @param bundle данные события
     */
    private fun changeSubtitleVisibility(bundle: EventBundle?) {
        // Only a Boolean true counts as PiP mode. A null bundle, a missing key or any other value
        // makes the subtitles visible.
        val isInPipMode = bundle?.get(EventBundleExtras.PIP_MODE) == true
        (subtitleView as View?)?.apply {
            visibility = when (isInPipMode) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    /**
     * FULLSCREEN_ON selects the full-screen dimension and FULLSCREEN_OFF the regular one. Both are
     * applied as fixed pixel sizes.
     */
    private fun changeSubtitleTextSize(isOnFullScreen: Boolean) {
        val subtitleViewSize = resources.getDimension(
            if (isOnFullScreen) {
                R.dimen.uma_subtitle_text_size_fullscreen_mode
            } else {
                R.dimen.uma_subtitle_text_size
            }
        )
        subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleViewSize)
    }

    /**
     * The same visibility is also set explicitly on the surface view, so the video surface follows
     * this layout.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        videoSurfaceView?.apply { this.also { it.visibility = visibility } }
    }

    /**
     * Event ids not matched below fall into the else branch and are ignored.
     */
    override fun onEvent(eventType: Int, bundle: EventBundle?) {
        when (eventType) {
            UmaPlayerEvents.FULLSCREEN_ON -> changeSubtitleTextSize(isOnFullScreen = true)
            UmaPlayerEvents.FULLSCREEN_OFF -> changeSubtitleTextSize(isOnFullScreen = false)
            ComponentEvents.ON_VIDEO_SCALE -> scaleVideo(bundle)
            ComponentEvents.ON_CAPTION_BACKGROUND_CHANGED -> onCaptionBackgroundChanged(bundle)
            UmaPlayerEvents.READY -> showSurface()
            ComponentEvents.ON_PIP_MODE_CHANGED -> changeSubtitleVisibility(bundle)
            else -> Unit
        }
    }

    /**
     * Убирает чёрный фон у видео сурфеса
     */
    private fun showSurface() {
        // Color 0 is transparent, so this removes the black cover that hideSurface sets.
        Utils.tryOrNull {
            videoSurfaceView?.setBackgroundColor(0)
        }
    }

    /**
     * Закрывает видео сурфес чёрным фоном
     */
    fun hideSurface() {
        Utils.tryOrNull {
            // The black background stays over the video until a READY event calls showSurface.
            videoSurfaceView?.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Each read returns a new params object that fills the parent in both directions.
     */
    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Переключает режим масштабирования видео: ZOOM, если в [bundle] передан true, иначе FIT.
     *
     * @param bundle данные события
     */
    private fun scaleVideo(bundle: EventBundle?) {
        // A null bundle or a missing or non-Boolean value returns early, leaving the resize mode
        // unchanged. true selects ZOOM, which fills the frame and crops; false selects FIT.
        val shouldZoom = bundle?.get(EventBundleExtras.SCALE_ZOOM) as? Boolean ?: return
        contentFrame?.let { setResizeModeRaw(it, if (shouldZoom) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT) }
    }

    /**
     * Only the cue, first-frame, video-size and layout callbacks have bodies. All other overrides
     * are empty.
     */
    inner class ComponentListener : Player.Listener, TextOutput, OnLayoutChangeListener {

        /**
         * Called when there is metadata associated with the current playback time.
         *
         * @param metadata The metadata.
         */
        override fun onMetadata(metadata: Metadata) {}

        /** Called when there is a change in the [AudioAttributes]. */
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

        /** Called when there is a change in the audio session ID. */
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}

        /** Called when there is a change in the available [Player.Commands]. */
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

        /**
         * Spans are removed in place from each cue's text before display, so styling carried by
         * the stream is dropped and the CaptionStyleCompat style applies uniformly. An empty list
         * clears the shown subtitles.
         */
        override fun onCues(cues: MutableList<Cue>) {
            // Очищаем стили каждого cue перед показом
            cues.forEach { cue -> clearFormatting(cue) }
            subtitleView?.setCues(cues)
        }

        /**
         * The CueGroup overload copies the cues into a mutable list and delegates, so both entry
         * points strip formatting.
         */
        override fun onCues(cueGroup: CueGroup) = onCues(cueGroup.cues.toMutableList())

        private fun clearFormatting(cue: Cue) {
            // Text that is not Spannable, including plain strings, is left untouched.
            if (cue.text is Spannable) {
                (cue.text as? Spannable)?.apply {
                    // Querying with Any over 0..length returns every span attached to the text.
                    val spans = this.getSpans(0, length, Any::class.java)
                    spans?.forEach { span ->
                        this.removeSpan(span)
                    }
                }
            }
        }

        /** Called when track selection parameters change. */
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

        /** Called when there is a change in the track selection. */
        fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

        override fun onTracksChanged(tracks: Tracks) {
        }

        /** Called when the media metadata changes. */
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        /** Called when the seek back increment changes. */
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

        /** Called when the seek forward increment changes. */
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

        /**
         * Called when the maximum position to which the player seeks back is changed to the previous
         * item.
         */
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

        // Player.Listener implementation

        override fun onPlaybackStateChanged(playbackState: Int) {
        }

        override fun onEvents(player: Player, events: Player.Events) {}

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

        override fun onIsPlayingChanged(isPlaying: Boolean) {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onPlayerError(error: PlaybackException) {}

        override fun onPlayerErrorChanged(playbackError: PlaybackException?) {}

        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

        override fun onVolumeChanged(volume: Float) {}

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

        // Listener implementation

        override fun onRenderedFirstFrame() {
            // This fades alpha from the 0 set in addSurfaceView to 1. If the animation is
            // cancelled, the listener forces alpha to 1 so the surface cannot stay partly
            // transparent.
            videoSurfaceView?.animate()
                ?.setListener(object : AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        videoSurfaceView?.alpha = 1f
                    }
                })
                ?.alpha(1f)
        }

        /**
         * Example: 720x576 with pixelWidthHeightRatio 1.422 gives 720*1.422/576 ≈ 1.78. A zero
         * width or height gives 1f, which avoids dividing by zero.
         */
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val width = videoSize.width
            val height = videoSize.height
            val pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio

            // Work out the video aspect ratio, taking into account the pixel aspect ratio.
            val videoAspectRatio =
                if (height == 0 || width == 0) {
                    1f
                } else {
                    width * pixelWidthHeightRatio / height
                }

            // Listeners receive the raw width and height, not corrected for pixel aspect ratio.
            componentEventManager?.notify(
                ComponentEvents.ON_VIDEO_SIZE_CHANGED,
                EventBundle().apply {
                    put(EventBundleExtras.VIDEO_WIDTH, width)
                    put(EventBundleExtras.VIDEO_HEIGHT, height)
                }
            )


            // With the plain SurfaceView created in addSurfaceView, the computed ratio is applied
            // to the frame.
            onContentAspectRatioChanged(videoAspectRatio, contentFrame, videoSurfaceView)
        }

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

        override fun onIsLoadingChanged(isLoading: Boolean) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Only TextureView sources receive the rotation transform.
            if (view is TextureView) {
                applyTextureViewRotation(view, textureViewRotation)
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        override fun onSurfaceSizeChanged(width: Int, height: Int) {}

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

        fun onSeekProcessed() {}
    }

    companion object {
        /**
         * Accepts a null frame and does nothing in that case.
         */
        private fun setResizeModeRaw(aspectRatioFrame: AspectRatioFrameLayout?, resizeMode: Int) {
            aspectRatioFrame?.setResizeMode(resizeMode)
        }

        private fun onContentAspectRatioChanged(contentAspectRatio: Float, contentFrame: AspectRatioFrameLayout?, contentView: View?) {
            // Set video frame aspect ratio.
            if (contentFrame != null) {
                // A SphericalGLSurfaceView gets 0f, for which AspectRatioFrameLayout applies no
                // aspect adjustment. Every other view gets the content ratio.
                val aspectRatio = if (contentView is SphericalGLSurfaceView) 0f else contentAspectRatio
                contentFrame.setAspectRatio(aspectRatio)
            }
        }

        /**
         * Example: a 1920x1080 view rotated 90 degrees about (960,540) maps to a 1080x1920 rect.
         * postScale then uses 1920/1080 ≈ 1.78 and 1080/1920 = 0.5625, so the rotated image
         * exactly fills the view bounds.
         */
        private fun applyTextureViewRotation(textureView: TextureView, textureViewRotation: Int) {
            val textureViewWidth = textureView.width.toFloat()
            val textureViewHeight = textureView.height.toFloat()
            // A zero size or zero rotation resets the transform to identity. This also avoids
            // dividing by a zero-width rotated rect below.
            if (textureViewWidth == 0f || textureViewHeight == 0f || textureViewRotation == 0) {
                textureView.setTransform(null)
            } else {
                val transformMatrix = Matrix()
                val pivotX = textureViewWidth / 2
                val pivotY = textureViewHeight / 2
                transformMatrix.postRotate(textureViewRotation.toFloat(), pivotX, pivotY)

                // After rotation, scale the rotated texture to fit the TextureView size.
                val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
                val rotatedTextureRect = RectF()
                transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
                transformMatrix.postScale(
                    textureViewWidth / rotatedTextureRect.width(),
                    textureViewHeight / rotatedTextureRect.height(),
                    pivotX,
                    pivotY
                )
                textureView.setTransform(transformMatrix)
            }
        }
    }
}
