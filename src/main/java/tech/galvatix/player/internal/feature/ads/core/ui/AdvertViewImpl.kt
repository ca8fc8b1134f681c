/*
 * Shows an advert's playback screen as a full-size black FrameLayout: the player surface, skip
 * countdown, pod position, mute, fullscreen and play buttons, and gesture-driven volume and
 * brightness overlays. Events reach onEvent, which either changes views directly (surface, PiP
 * controls, fullscreen layout) or forwards to the optional presenter, and the presenter drives the
 * AdvertView methods back. SHOW_ADVERT_SURFACE is what assigns this view to the presenter. The
 * flags isFullscreen, isInPip and advertType are set by events and read later by click handlers
 * and text choices. Every presenter call is null-safe, so without a presenter taps and forwarded
 * events do nothing.
 */
package tech.galvatix.player.internal.feature.ads.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import java.text.DateFormat
import java.util.Date
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaAdvertViewBinding
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.hideWithAlpha
import tech.galvatix.player.internal.core.utils.hideWithCheck
import tech.galvatix.player.internal.core.utils.invisibleWithCheck
import tech.galvatix.player.internal.core.utils.showWithAlpha
import tech.galvatix.player.internal.core.utils.showWithCheck
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertComponent
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.AdvertPlayerView
import tech.galvatix.player.internal.feature.gestures.AdvertGestureListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Custom view for showing advert.
 */
internal class AdvertViewImpl
/**
 * JvmOverloads generates the shorter constructors Android needs for XML inflation, so defaults
 * below apply there.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    // Gesture controls: brightness is off by default, volume is fully on
    brightnessControl: Int = 0,
    volumeControl: Int = 7,
    private val presenter: AdvertViewPresenter? = null,
    private var advertiserTransitionCallback: ((String) -> Unit)? = null
) : FrameLayout(context, attrs, defStyleAttr), MobileAdvertComponent, PlayerEventListener, AdvertView {

    // Event ids that onEvent switches on; lifecycle events go to the presenter, surface and PiP
    // events change views here.
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.ON_PAUSE,
        ComponentEvents.ON_RESUME,
        ComponentEvents.ON_DESTROY_VIEW,
        ComponentEvents.SHOW_ADVERT_SURFACE,
        ComponentEvents.HIDE_ADVERT_SURFACE,
        ComponentEvents.PREROLL_SKIP,
        ComponentEvents.SHOW_ADVERT,
        ComponentEvents.PIP_SHOW,
        ComponentEvents.PIP_HIDE,
        ComponentEvents.PIP_CLOSE,
        ComponentEvents.ON_ADVERT_HIDDEN,
        ComponentEvents.ON_PIP_MODE_CHANGED,
        ComponentEvents.CHANGE_ADVERT_PLAY_STATUS,
        ComponentEvents.ON_FULLSCREEN_PRESSED
    )

    // All three player events lead to setFullscreen, which reads the current screen state rather
    // than the event id.
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.FULLSCREEN_PORTRAIT,
        UmaPlayerEvents.FULLSCREEN_LANDSCAPE,
        UmaPlayerEvents.SCREEN_PORTRAIT
    )

    /**
     * Layout parameters for given Android framework FrameLayout
     */
    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    // Inflated into this FrameLayout at construction, so every child view exists before init wires
    // listeners and controls.
    private val binding = UmaAdvertViewBinding.inflate(LayoutInflater.from(context), this)

    // Created on the first setFullscreen call, since that is its only user.
    private val resizeHelper by uLazy { AdvertViewResizeHelper(binding) }

    // Copied from ScreenStateResolver in setFullscreen; decides the fullscreen toggle target and
    // the skip text format.
    private var isFullscreen = false
    // True between PIP_SHOW and PIP_HIDE, PIP_CLOSE or ON_RESUME; while true ON_PAUSE does not
    // pause the presenter.
    private var isInPip = false
    // Picked once from the first duration seen and reused for every later duration.
    private var dateFormat: DateFormat? = null

    // Set to "preroll" at construction and changed only to "midroll" by event PREROLL_SKIP. Nothing here
    // switches it back, so the continue text stays midroll afterwards.
    private var advertType = ""

    // Routes gestures from the gesture overlay; a null x position or no presenter player makes
    // vertical scrolls do nothing.
    private val gestureListener = object : AdvertGestureListener {
        override fun onVerticalScroll(distanceY: Float, x: Float?) {
            x?.let {
                presenter?.player?.let { player ->
                    var isVolumeGesturesHandled = false
                    var isBrightnessGesturesHandled = false

                    // A control value of 0 disables that gesture; default volumeControl 7 enables
                    // volume, default brightnessControl 0 disables brightness.
                    if (volumeControl != 0) {
                        isVolumeGesturesHandled = binding.umaAdvertVolumeView.onVerticalScroll(player, distanceY, it)
                    }
                    if (brightnessControl != 0) {
                        isBrightnessGesturesHandled = binding.umaAdvertBrightnessView.onVerticalScroll(distanceY, it)
                    }
                    when {
                        isVolumeGesturesHandled -> binding.umaAdvertBrightnessView.hide()
                        isBrightnessGesturesHandled -> binding.umaAdvertVolumeView.hide()
                    }
                }
            }
        }

        override fun onSingleTap() {
            presenter?.onPlayerPressed()
        }
    }

    // Starts hidden with GONE; SHOW_ADVERT_SURFACE makes the root visible later, and isClickable
    // keeps taps from reaching views underneath.
    init {
        advertType = "preroll"

        setBackgroundColor(Color.BLACK)
        visibility = GONE
        isClickable = true
        advertType = "preroll"

        binding.umaAdvertGestureView.setListener(gestureListener)

        // Asks for the opposite of the current fullscreen flag, e.g. false gives true.
        binding.umaFullscreenImage.setOnClickListener {
            presenter?.onFullscreenPressed(!isFullscreen)
        }

        binding.umaThroughLayout.setOnClickListener {
            // Passes the constructor callback so the presenter can hand over the advertiser text.
            presenter?.onThroughPressed(advertiserTransitionCallback)
        }

        binding.umaMuteImage.setOnClickListener {
            presenter?.onMutePressed()
        }

        binding.umaPlayerView.firstFrameListener = object : AdvertPlayerView.FirstFrameListener {
            override fun onRenderedFirstFrame() {
                presenter?.onRenderedFirstFrame()
            }
        }
        // Hands the gesture settings to the overlays as well.
        binding.umaAdvertVolumeView.volumeControl = volumeControl
        binding.umaAdvertBrightnessView.brightnessControl = brightnessControl
    }

    // Also resets the player view so the next advert starts from a clean surface.
    override fun hide() {
        binding.root.hideWithCheck()
        binding.umaSkipAdLayout.hideWithCheck()
        binding.umaPlayerView.reset()
    }

    override fun setPlayer(player: ExoPlayer?) {
        binding.umaPlayerView.exoPlayer = player
    }

    override fun unmute() {
        binding.umaMuteImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uma_ic_volume_up))
    }

    override fun mute() {
        binding.umaMuteImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uma_ic_advert_mute))
    }

    // The format depends on the first length passed; a null format from TimeFormat leaves the text
    // unchanged.
    override fun updateDuration(duration: Long) {
        if (dateFormat == null) {
            dateFormat = TimeFormat.forLength(duration)
        }
        val formattedDuration = dateFormat?.format(Date(duration)) ?: return
        binding.umaAdText.text = resources.getString(R.string.uma_ad_with_time, formattedDuration)
    }

    // Each call replaces the click listener with a fresh one calling onSkipPressed.
    override fun showSkipAd() {
        with(binding.umaSkipAdLayout) {
            showWithCheck()
            setOnClickListener {
                presenter?.onSkipPressed()
            }
        }
    }

    override fun hideSkip() {
        binding.umaSkipAdLayout.invisibleWithCheck()
    }

    // Milliseconds are cut to whole seconds, e.g. 4999 shows 4; fullscreen picks the
    // seconds-suffixed string.
    override fun showSkipTime(time: Long) {
        with(binding.umaSkipTimeText) {
            showWithCheck()
            text = resources.getString(
                if (isFullscreen) R.string.uma_skip_ad_with_time_sec else R.string.uma_skip_ad_with_time,
                time / 1000L
            )
        }
    }

    override fun hideSkipTime() {
        binding.umaSkipTimeText.hideWithCheck()
    }

    // Shows position in the pod as current of total, e.g. 2 and 3 fill the string with 2 then 3.
    override fun showPassThrough(current: Int, total: Int) {
        with(binding.umaPassThroughText) {
            showWithCheck()
            text = resources.getString(R.string.uma_pass_through, current, total)
        }
    }

    override fun hidePassThrough() {
        binding.umaPassThroughText.hideWithCheck()
    }

    // Alpha is a Float truncated to Int, so only full opacity counts as shown; alpha 0.5 gives 0
    // and the button fades in.
    override fun changePlayButtonVisibility() {
        if (binding.umaCenterPlayImage.alpha.toInt() == 1) {
            binding.umaCenterPlayImage.hideWithAlpha()
        } else {
            binding.umaCenterPlayImage.showWithAlpha()
        }
    }

    // Icon follows playWhenReady: playing shows pause, paused shows play.
    override fun updatePlayButton(playWhenReady: Boolean) {
        val icon = if (playWhenReady) R.drawable.uma_ic_pause else R.drawable.uma_ic_play
        binding.umaPlayImage.setImageResource(icon)
        // Only the play icon gets a left margin; pause gets 0.
        val imageMargin =
            if (icon == R.drawable.uma_ic_play) {
                context?.resources?.getDimensionPixelSize(R.dimen.uma_play_image_margin) ?: 0
            } else {
                0
            }
        // Rebuilds layout params at the image's current width and height, centered, so the margin
        // change applies.
        val layoutParams = FrameLayout.LayoutParams(binding.umaPlayImage.width, binding.umaPlayImage.height).apply {
            gravity = Gravity.CENTER
            setMargins(imageMargin, 0, 0, 0)
        }
        binding.umaPlayImage.layoutParams = layoutParams
    }

    // Pushes the same flag to the gesture, volume and brightness views so their behaviour matches
    // the resized layout.
    fun setFullscreen() {
        isFullscreen = ScreenStateResolver.isFullscreen
        binding.umaAdvertGestureView.setFullscreen(isFullscreen)
        binding.umaAdvertVolumeView.setFullscreen(isFullscreen)
        binding.umaAdvertBrightnessView.setFullscreen(isFullscreen)
        if (isFullscreen) resizeHelper.updateForFullscreen()
        else resizeHelper.updateForUsualScreen()
    }

    // Reuses the skip-time text view for the continue message; after PREROLL_SKIP the midroll text
    // is shown.
    override fun showVideoAfterAdvert() {
        with(binding.umaSkipTimeText) {
            showWithCheck()
            text = resources.getString(
                when {
                    advertType == "preroll" -> R.string.uma_view_continue_preroll
                    else -> R.string.uma_view_continue_midroll
                }
            )
        }
    }

    override fun showThrough(throughText: String) {
        binding.umaThroughText.text = throughText
        binding.umaThroughLayout.visibility = VISIBLE
    }

    // Same truncation as changePlayButtonVisibility: fades in unless alpha is exactly 1.
    override fun showPlayButton() {
        if (binding.umaCenterPlayImage.alpha.toInt() != 1) {
            binding.umaCenterPlayImage.showWithAlpha()
        }
    }

    override fun hidePlayButton() {
        binding.umaCenterPlayImage.hideWithAlpha()
    }

    // Makes the center button visible and wires its tap to onPlayButtonPressed.
    override fun initPlayButton() {
        with(binding.umaCenterPlayImage) {
            showWithCheck()
            setOnClickListener {
                presenter?.onPlayButtonPressed()
            }
        }
    }

    // One dispatcher for component and player events; events without a branch are ignored.
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.ON_RESUME -> onResume()
            // Pauses only when key PIP_MODE holds exactly false. A null bundle, a missing key or a
            // non-Boolean value passes false, so nothing happens.
            ComponentEvents.ON_PIP_MODE_CHANGED -> onPipChange(data?.get(EventBundleExtras.PIP_MODE) as? Boolean == false)
            ComponentEvents.PREROLL_SKIP -> advertType = "midroll"
            ComponentEvents.PIP_SHOW -> onPipShow()
            ComponentEvents.ON_PAUSE -> onPause()
            // Destroying the view and hiding the advert both release the presenter.
            ComponentEvents.ON_DESTROY_VIEW -> presenter?.release()
            // Hiding and closing PiP both bring the controls back.
            ComponentEvents.PIP_HIDE,
            ComponentEvents.PIP_CLOSE -> onPipHide()
            UmaPlayerEvents.SCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_LANDSCAPE -> setFullscreen()
            ComponentEvents.SHOW_ADVERT_SURFACE -> {
                // Assigned before showing so presenter callbacks reach this view once the surface
                // is visible.
                presenter?.view = this
                binding.root.showWithCheck()
            }
            ComponentEvents.HIDE_ADVERT_SURFACE -> binding.root.hideWithCheck()
            ComponentEvents.SHOW_ADVERT -> showAdvert(data)
            ComponentEvents.ON_ADVERT_HIDDEN -> {
                binding.umaSkipTimeText.hideWithCheck()
                presenter?.release()
            }
            ComponentEvents.CHANGE_ADVERT_PLAY_STATUS -> changePlayStatus(data)
        }
    }

    // Forwards only a Boolean under SHOULD_ADVERT_PLAY; a missing bundle, key or other type
    // forwards nothing.
    private fun changePlayStatus(data: EventBundle?) {
        (data?.get(EventBundleExtras.SHOULD_ADVERT_PLAY) as? Boolean)?.run {
            presenter?.changePlayStatus(this)
        }
    }

    private fun onPipChange(isPip: Boolean) {
        if (isPip) {
            presenter?.onPause()
        }
    }

    // Controls are hidden in the PiP window and restored here.
    private fun onPipHide() {
        isInPip = false
        binding.umaControlsLayout.visibility = VISIBLE
    }

    private fun onPipShow() {
        isInPip = true
        binding.umaControlsLayout.visibility = GONE
    }

    private fun showAdvert(data: EventBundle?) {
        // Without a UiAdPod under key UI_ADVERT nothing is passed to the presenter.
        val uiAdPod = data?.get(EventBundleExtras.UI_ADVERT) as? UiAdPod ?: return
        presenter?.onAdvertFetched(uiAdPod)
    }

    // Resuming also leaves PiP mode first, restoring controls before the presenter resumes.
    private fun onResume() {
        if (isInPip) {
            onPipHide()
        }
        presenter?.onResume()
    }

    // While in PiP the presenter is not paused, so the advert keeps its play state.
    private fun onPause() {
        if (!isInPip) {
            presenter?.onPause()
        }
    }
}
