/*
 * Gesture volume control laid over the player and driven by events rather than direct calls.
 * onEvent receives vertical scrolls, fullscreen changes, control visibility and the brightness
 * indicator signal. Scrolls in the right strip go through setVolume to either the system music
 * stream or playerController.volume, chosen once at construction from volumeControl. Before
 * drawing its indicator it notifies componentEventManager, and it hides the indicator when
 * START_SHOWING_BRIGHTNESS_INDICATOR arrives. The indicator also needs isFullscreen,
 * ScreenStateResolver.isFL and the INDICATOR bit, and, once doNotShowIndicatorWithControls has
 * been called, hidden controls.
 */
package tech.galvatix.player.internal.feature.volume

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.databinding.UmaComponentVolumeControlBinding
import tech.galvatix.player.internal.core.component.IndicatorComponent
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController
import kotlin.math.roundToInt

/**
 * Компонент регулировки громкости
 */

internal class VolumeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    volumeControl: Int = VolumeUtils.CHANGE_VOLUME or VolumeUtils.SYSTEM_VOLUME or VolumeUtils.INDICATOR,
    private val componentEventManager: ComponentEventManager? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    VisualComponent, PlayerEventListener, InternalPlayerEventListener, PlayerHolder, IndicatorComponent {

    // Screen state changes (27, 28) and controls shown / hidden (24, 25)
    override val playerEvents = intArrayOf(UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, UmaPlayerEvents.CONTROLS_SHOW, UmaPlayerEvents.CONTROLS_HIDE)
    // Vertical scroll (ON_VERTICAL_SCROLL) and indicator hiding (START_SHOWING_BRIGHTNESS_INDICATOR)
    override val componentEvents = intArrayOf(ComponentEvents.ON_VERTICAL_SCROLL, ComponentEvents.START_SHOWING_BRIGHTNESS_INDICATOR)

    private val binding = UmaComponentVolumeControlBinding.inflate(LayoutInflater.from(context), this)
    
    /**
     * Must be set before any scroll reaches setPlayerVolume, including the system volume
     * fallbacks. Reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController

    private var isFullscreen = false
    private var isSystemVolumeFixed = false

    private var playerHeight = 0
    /**
     * Drag pixels carried between scroll events until they add up to about half a system volume
     * step.
     */
    private var totalDistance = 0f

    private var isControlsShow = false
    private var isHideIndicatorWithControls = false

    /**
     * Read once from the constructor argument, so the volume mode and the indicator flag cannot
     * change later.
     */
    private val hasSystemVolumeControl = VolumeUtils.hasSystemVolume(volumeControl)
    private val hasIndicator = VolumeUtils.hasIndicator(volumeControl)



    /**
     * Builds new params that fill the parent on every access.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeFullscreen()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF -> changeFullscreen()
            ComponentEvents.ON_VERTICAL_SCROLL -> onVerticalScroll(data)
            UmaPlayerEvents.CONTROLS_SHOW -> isControlsShow = true
            UmaPlayerEvents.CONTROLS_HIDE -> isControlsShow = false
            ComponentEvents.START_SHOWING_BRIGHTNESS_INDICATOR -> binding.umaVolumeView.hide()
        }
    }

    /**
     * Each screen change hides a visible indicator and refreshes isFullscreen from
     * ScreenStateResolver.isFL.
     */
    private fun changeFullscreen() {
        binding.umaVolumeView.hide()
        isFullscreen = ScreenStateResolver.isFL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    private fun onVerticalScroll(data: EventBundle?) {
        // Key X holds the touch x coordinate, key DISTANCE_Y the vertical scroll distance
        val x = data?.get(EventBundleExtras.X) as? Float ?: return
        val touchableView = binding.umaTouchableView
        // Only scrolls in the right-hand strip as wide as umaTouchableView count; an event without
        // a distance under key DISTANCE_Y is ignored.
        if ((width - touchableView.width).toFloat() <= x && x <= width.toFloat()) {
            (data?.get(EventBundleExtras.DISTANCE_Y) as? Float)?.let {
                setVolume(it)
            }
        }
    }

    private fun setPlayerVolume(distance: Float) {
        // The drag as a fraction of view height becomes a fraction of full volume; for example,
        // 150 px on a 1500 px view adds 0.1. The hint shows the new volume times 100, truncated.
        val volumeChange = distance / playerHeight
        playerController.apply {
            volume += volumeChange
            showHint((volume * 100).toInt())
        }
    }

    fun setVolume(distance: Float) {
        // Scrolls are ignored until onMeasure has run, which also keeps the divisions by
        // playerHeight from seeing 0.
        if (playerHeight == 0) return

        if (hasSystemVolumeControl) {
            setSystemVolume(distance)
        } else {
            setPlayerVolume(distance)
        }
    }

    private fun setSystemVolume(distance: Float) {
        val audioManager = context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: run {
            setPlayerVolume(distance)
            return
        }
        with(audioManager) {
            val maxVolume: Int = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            isSystemVolumeFixed = this.isVolumeFixed

            // A maximum of 0 or a fixed device volume falls back to the player's own volume, as a
            // missing AudioManager does above.
            if (maxVolume == 0 || isSystemVolumeFixed) {
                setPlayerVolume(distance)
                return
            }

            // Integer pixels per volume step: a 1500 px view with a maximum of 15 gives 100.
            val volumeChange = playerHeight / maxVolume
            val currentVolume = getStreamVolume(AudioManager.STREAM_MUSIC)

            // Rounds the distance stored from earlier calls. With 100 px a step, 49 px rounds to 0
            // and the new distance is added, while 60 px gives 1, so a stream at 7 goes to 8. On a
            // nonzero step this event's distance is dropped and the total reset, even when the
            // target falls outside 0..maxVolume and nothing is set.
            when (val offsetY = (totalDistance / volumeChange).roundToInt()) {
                0 -> { totalDistance += distance }
                else -> {
                    val progress = currentVolume + offsetY
                    if (progress in 0..maxVolume) {
                        setSystemVolume(this, progress, maxVolume)
                    }
                    totalDistance = 0f
                }
            }
        }
    }

    private fun setSystemVolume(audioManager: AudioManager, volume: Int, maxVolume: Int) {
        // Integer percent for the indicator: volume 8 of 15 gives 53.
        val percent = ((volume * 100) / maxVolume)
        // The own indicator replaces the system volume UI in fullscreen
        val flag = if (isFullscreen && hasIndicator && ScreenStateResolver.isFL) {
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        } else {
            AudioManager.FLAG_SHOW_UI
        }

        showHint(percent)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flag)
    }

    private fun showHint(volume: Int) {
        if (isShowIndicator()) {
            // Ask the other indicators to hide
            componentEventManager?.notify(ComponentEvents.START_SHOWING_VOLUME_INDICATOR)
            binding.umaVolumeView.setIndicator(volume)
        }
    }

    /**
     * All four conditions must hold. isFullscreen changes only on screen events and configuration
     * changes, while ScreenStateResolver.isFL is read at call time.
     */
    private fun isShowIndicator(): Boolean = isFullscreen && ScreenStateResolver.isFL && hasIndicator && hideIndicatorWithControlsRule()

    /**
     * False only when doNotShowIndicatorWithControls has been called and the controls are
     * currently shown.
     */
    private fun hideIndicatorWithControlsRule(): Boolean = (!isHideIndicatorWithControls || (isHideIndicatorWithControls && !isControlsShow))

    override fun doNotShowIndicatorWithControls() {
        // One-way switch: nothing in this class sets it back to false.
        isHideIndicatorWithControls = true
    }
}
