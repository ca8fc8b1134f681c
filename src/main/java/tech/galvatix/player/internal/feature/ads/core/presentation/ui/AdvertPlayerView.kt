/*
 * Hosts an ExoPlayer's video inside an inflated AspectRatioFrameLayout. Assigning exoPlayer
 * detaches the old player's listener and texture, removes the old TextureView, adds a fresh
 * invisible one at the back of the frame and binds the new player to it. The inner
 * ComponentListener then resizes the frame to each reported video size and fades the surface in on
 * the first rendered frame. It also notifies firstFrameListener at that point and strips styling
 * spans from subtitle cues. reset() drops the surface without detaching the player, so a later
 * assignment builds a new surface.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.AnimatorListener

/**
 * A FrameLayout for displaying ExoPlayer video.
 * Contains textureView for texturing video.
 */
internal class AdvertPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A single instance is added to and removed from each player, so the same object must be
     * passed to removeListener.
     */
    private var componentListener: ComponentListener = ComponentListener()

    /**
     * Sets a listener to be notified about the first frame of the loaded video.
     */
    internal var firstFrameListener: FirstFrameListener? = null

    /**
     * The [TextureView] onto which video is rendered.
     */
    internal var videoSurfaceView: TextureView? = null
    /**
     * Stays null in edit mode, and every frame operation below then does nothing.
     */
    private var contentFrame: AspectRatioFrameLayout? = null
    /**
     * Rotation in degrees for applyTextureViewRotation, where 0 clears any transform.
     */
    private var textureViewRotation: Int = 0

    private fun addSurfaceView() {
        // Needs an inflated frame and no existing surface, so repeated calls never stack
        // TextureViews.
        if (contentFrame != null && videoSurfaceView == null) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val videoSurfaceView = TextureView(context)
            // Hidden until the first frame is rendered
            videoSurfaceView.alpha = 0.0f
            this.videoSurfaceView = videoSurfaceView
            // Index 0 places the video behind any other children of the content frame.
            contentFrame?.addView(videoSurfaceView, 0, params)
        }
    }

    /**
     * Gets match-parent [FrameLayout.LayoutParams].
     *
     * @return The [FrameLayout.LayoutParams].
     */
    fun getFrameLayoutParams() = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * Set [ExoPlayer] to use. Must be called on the main thread, and the player's
     * [ExoPlayer.getApplicationLooper] must be the main looper.
     * @param player An [ExoPlayer] or null to detach current player.
     */
    var exoPlayer: ExoPlayer? = null
        set(player) {
            // Both checks throw (state, then argument) instead of binding a player off the main
            // thread.
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(
                player == null || player.applicationLooper == Looper.getMainLooper()
            )
            // Assigning the current player again returns early while its surface exists, so the
            // surface is not torn down and recreated.
            if (field == player && videoSurfaceView != null) {
                return
            }
            // clearExoView reads the property, so it must run before the field changes in order to
            // detach the old player. fillExoPlayer then binds the new one. With a null player a
            // surface is still added, but nothing renders to it.
            clearExoView()
            field = player
            fillExoPlayer()
        }

    init {
        setBackgroundColor(Color.BLACK)
        // The layout editor gets only the black background, with no inflation and no frame.
        if (isInEditMode) {
            contentFrame = null
            videoSurfaceView = null
        } else {
            LayoutInflater.from(context).inflate(R.layout.uma_exo_player_view, this)
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            contentFrame = findViewById(R.id.exo_content_frame)
            // FIT keeps the whole video visible inside the frame at its aspect ratio.
            setResizeModeRaw(contentFrame, AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
    }

    private fun clearExoView() {
        // Uses the surface that is still attached, before removeSurfaceView nulls it.
        exoPlayer?.apply {
            removeListener(componentListener)
            videoComponent?.let {
                it.clearVideoTextureView(videoSurfaceView)
            }
        }
        removeSurfaceView()
    }

    private fun fillExoPlayer() {
        addSurfaceView()
        exoPlayer?.let {
            it.videoComponent?.let { videoComponent ->
                videoComponent.setVideoTextureView(videoSurfaceView)
            }
            it.addListener(componentListener)
        }
    }

    private fun onContentAspectRatioChanged(
        contentAspectRatio: Float,
        contentFrame: AspectRatioFrameLayout?,
        contentView: View?
    ) {
        // A spherical view gets ratio 0, which AspectRatioFrameLayout treats as no ratio to
        // enforce, so it fills the frame.
        contentFrame?.setAspectRatio(if (contentView is SphericalGLSurfaceView) 0f else contentAspectRatio)
    }

    private fun removeSurfaceView() {
        videoSurfaceView?.let {
            contentFrame?.removeView(it)
        }
        videoSurfaceView = null
    }

    /**
     * Only a SurfaceView child is mirrored; any other surface inherits the visibility through this
     * parent.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val surfaceView: View? = videoSurfaceView
        if (surfaceView is SurfaceView) {
            surfaceView.visibility = visibility
        }
    }

    /**
     * Removes the video surface view.
     */
    fun reset() {
        // Keeps the player and its listener attached. Only the surface goes, so reassigning the
        // same player no longer hits the setter's early return and a new surface is built.
        exoPlayer?.videoComponent?.clearVideoTextureView(videoSurfaceView)
        removeSurfaceView()
    }

    private inner class ComponentListener : Player.Listener, TextOutput,
        View.OnLayoutChangeListener {

        /**
         * Spans are removed in place on each cue's text; cues are not displayed by this view.
         */
        override fun onCues(cues: List<Cue>) {
            cues.forEach {
                clearFormatting(it)
            }
        }

        /**
         * The CueGroup overload just forwards its cue list to the list overload.
         */
        override fun onCues(cueGroup: CueGroup) = onCues(cueGroup.cues)

        /**
         * Removes all spans from the cue text.
         *
         * @param cue the subtitle information
         */
        private fun clearFormatting(cue: Cue) {
            // Plain, non-Spannable text is left unchanged.
            val cueText = cue.text as? Spannable
            cueText?.let {
                for (span in it.getSpans(0, it.length, Any::class.java)) {
                    it.removeSpan(span)
                }
            }
        }

        /**
         * Fades in the video surface after the first frame and notifies [firstFrameListener]
         */
        override fun onRenderedFirstFrame() {
            // Fades alpha from the hidden 0 to 1. If the animation is cancelled, alpha is forced
            // to 1 so the video is not left partly transparent. The external listener is notified
            // right away, not when the fade ends.
            videoSurfaceView?.animate()
                ?.setListener(object : AnimatorListener{
                    override fun onAnimationCancel(animation: Animator) {
                        videoSurfaceView?.alpha = 1f
                    }
                })
                ?.alpha(1f)
            firstFrameListener?.onRenderedFirstFrame()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Width times pixel ratio over height. For example, 1440x1080 with pixel ratio 4/3
            // gives 1920/1080 ≈ 1.78. A zero dimension gives 1 instead of dividing by zero.
            val videoAspectRatio =
                if (videoSize.height == 0 || videoSize.width == 0) 1f
                else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height

            onContentAspectRatioChanged(videoAspectRatio, contentFrame, videoSurfaceView)
        }

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (view is TextureView) {
                // Try to apply rotation transformation when our surface is a TextureView.
                applyTextureViewRotation(view, textureViewRotation)
            }
        }
    }

    companion object {
        /**
         * Rotates the texture about the view centre, then rescales the rotated bounds back to the
         * view size. For example, a 400x200 view at 90° maps to 200x400 bounds, so it is scaled by
         * 2 in x and 0.5 in y. A zero size or zero rotation resets the transform to null.
         */
        private fun applyTextureViewRotation(textureView: TextureView, textureViewRotation: Int) {
            val textureViewWidth = textureView.width.toFloat()
            val textureViewHeight = textureView.height.toFloat()
            val transformMatrix = Matrix()
            if (textureViewWidth == 0F || textureViewHeight == 0F || textureViewRotation == 0) {
                textureView.setTransform(null)
            } else {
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

        /**
         * Sets the resize mode directly on the [AspectRatioFrameLayout] where it's
         * implemented, without any intermediate checks.
         *
         * @param resizeMode A [AspectRatioFrameLayout.ResizeMode].
         */
        private fun setResizeModeRaw(aspectRatioFrame: AspectRatioFrameLayout?, resizeMode: Int) {
            // A null frame, as in edit mode, is skipped.
            aspectRatioFrame?.setResizeMode(resizeMode)
        }
    }

    /**
     * Receives one callback each time the player reports a first rendered frame, at the same
     * moment the fade-in starts.
     */
    internal interface FirstFrameListener {
        fun onRenderedFirstFrame()
    }
}
