/*
 * Indicator view that draws a volume percentage as progress plus an icon chosen by range.
 */
package tech.galvatix.player.internal.feature.volume

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.extension.color
import tech.galvatix.player.internal.core.widget.IndicatorView
import tech.galvatix.player.internal.feature.skinning.Tintable

/**
 * Вью, отображающее значение громкости
 */
internal class VolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorView(context, attrs, defStyleAttr), Tintable {

    /**
     * Shows the view on every call, then sets progress and the drawable's percentage from the same
     * value. For example, 53 falls in 31..60 and picks uma_ic_volume_down, while 0, negatives and
     * anything above 100 get uma_ic_volume_mute.
     */
    override fun setIndicator(value: Int) {
        show()
        progress = value
        progressDrawable?.percentage = value.toFloat()

        when (value) {

            in 61..100 -> {
                setImageWith(R.drawable.uma_ic_volume_up)
            }

            in 31..60 -> {
                setImageWith(R.drawable.uma_ic_volume_down)
            }

            in 1..30 -> {
                setImageWith(R.drawable.uma_ic_volume_low)
            }

            else -> {
                setImageWith(R.drawable.uma_ic_volume_mute)
            }
        }
    }

    /**
     * Stores the color and also passes it to the progress drawable when one exists.
     */
    override fun tint(@ColorInt color: Int) {
        this.color = color
        progressDrawable?.color(color)
    }
}
