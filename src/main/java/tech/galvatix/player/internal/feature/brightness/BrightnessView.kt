/*
 * Displays a brightness level: setIndicator shows the view, sets the bar and its drawable to the
 * value and chooses one of three icons, and tint recolors the view and its progress drawable
 * alike.
 */
package tech.galvatix.player.internal.feature.brightness

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.extension.color
import tech.galvatix.player.internal.core.widget.IndicatorView
import tech.galvatix.player.internal.feature.skinning.Tintable

internal class BrightnessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IndicatorView(context, attrs, defStyleAttr), Tintable {

    override fun setIndicator(value: Int) {
        show()
        progress = value
        progressDrawable?.percentage = value.toFloat()
        // Picks the icon by level: for example, 80 gives full, 50 half and 20 off, and any value
        // outside 36 to 100 falls to off.
        val drawableRes = when (value) {
            in 100 downTo 66 -> R.drawable.uma_ic_brightness_full
            in 65 downTo 36 -> R.drawable.uma_ic_brightness_half
            else -> R.drawable.uma_ic_brightness_off
        }
        setImageWith(drawableRes)
    }

    override fun tint(color: Int) {
        super.color = color
        progressDrawable?.color(color)
    }
}
