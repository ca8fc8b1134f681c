/*
 * Image view with helpers that set an icon together with a colour filter, white by default, or
 * apply a filter only when a colour is given.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

internal open class UmaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setColoredImage(@DrawableRes drawableId: Int, @ColorInt iconColor: Int = Color.WHITE) {
        setImageResource(drawableId)
        setColorFilter(iconColor)
    }

    /**
     * A null colour leaves the current filter unchanged.
     */
    fun tint(@ColorInt value: Int?) = value?.let(::setColorFilter)
}
