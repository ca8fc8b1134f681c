/*
 * Turns vertical drags on the right edge of an ad player into volume changes. A caller passes each
 * scroll to onVerticalScroll, which checks the touch x and hands the distance to setVolume. That
 * method uses the system music stream when volumeControl has the SYSTEM_VOLUME bit and the stream
 * can be changed; otherwise it uses the player's own audio volume. playerHeight comes from
 * onMeasure and scales drag distance to volume, and totalDistance carries small drags between
 * calls. A percentage hint appears on umaVolumeView only after setFullscreen(true) and while the
 * INDICATOR bit is set.
 */
package tech.galvatix.player.internal.feature.volume

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlayer
import tech.galvatix.player.databinding.UmaComponentVolumeControlBinding
import kotlin.math.roundToInt

internal class AdvertVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = UmaComponentVolumeControlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Bit set built from VolumeUtils flags. The getters below read it on each access, so a new
     * value takes effect on the next scroll.
     */
    var volumeControl = VolumeUtils.CHANGE_VOLUME or VolumeUtils.SYSTEM_VOLUME or VolumeUtils.INDICATOR

    private var isFullscreen = false
    private var isSystemVolumeFixed = false

    fun isFullscreen(): Boolean = isFullscreen

    private var playerHeight = 0
    private var totalDistance = 0f

    private val hasIndicator: Boolean
        get() = VolumeUtils.hasIndicator(volumeControl)

    private val hasSystemVolumeControl: Boolean
        get() = VolumeUtils.hasSystemVolume(volumeControl)

    /**
     * Returns true when x lies in the right strip as wide as umaTouchableView, so the caller can
     * treat the scroll as consumed. Any other x leaves the volume untouched and returns false.
     */
    fun onVerticalScroll(player: ExoPlayer, distance: Float, x: Float): Boolean {
        val touchableView = binding.umaTouchableView
        if ((width - touchableView.width).toFloat() <= x && x <= width.toFloat()) {
            setVolume(player, distance)
            return true
        }
        return false
    }

    private fun setPlayerVolume(player: ExoPlayer, distance: Float) {
        // A drag as tall as the view changes volume by 1.0; for example, 150 px on a 1500 px view
        // adds 0.1. The hint shows the result times 100, truncated, and nothing happens when
        // audioComponent is null.
        val volumeChange = distance / playerHeight
        player.audioComponent?.apply {
            volume += volumeChange
            showHint((volume * 100).toInt())
        }
    }

    private fun setVolume(player: ExoPlayer, distance: Float) {
        if (playerHeight == 0) return

        if (hasSystemVolumeControl) {
            setSystemVolume(player, distance)
        } else {
            setPlayerVolume(player, distance)
        }
    }

    private fun setSystemVolume(player: ExoPlayer, distance: Float) {
        val audioManager = context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: run {
            setPlayerVolume(player, distance)
            return
        }
        with(audioManager) {
            val maxVolume: Int = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            isSystemVolumeFixed = this.isVolumeFixed

            if (maxVolume == 0 || isSystemVolumeFixed) {
                setPlayerVolume(player, distance)
                return
            }

            val volumeChange = playerHeight / maxVolume
            val currentVolume = getStreamVolume(AudioManager.STREAM_MUSIC)

            // offsetY is rounded from the distance stored before this call. With 100 px a step, 49
            // px rounds to 0 and the new distance is added, while 60 px gives 1, so a stream at 7
            // moves to 8. On a nonzero step this call's distance is dropped and the total reset,
            // even when the target is outside 0..maxVolume and nothing is set.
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
        val percent = ((volume * 100) / maxVolume)
        // The own indicator replaces the system volume UI in fullscreen
        val flag = if (isFullscreen && hasIndicator) {
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        } else {
            AudioManager.FLAG_SHOW_UI
        }

        showHint(percent)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flag)
    }

    private fun showHint(volume: Int) {
        if (isFullscreen && hasIndicator) {
            binding.umaVolumeView.setIndicator(volume)
        }
    }

    /**
     * Leaving fullscreen hides the indicator at once; entering it only allows later hints.
     */
    fun setFullscreen(value: Boolean) {
        if (!value) binding.umaVolumeView.hide()

        isFullscreen = value
    }

    fun hide() = binding.umaVolumeView.hide()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }
}
