package tech.galvatix.player.internal.core.extension

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Paints the drawable in [color].
 */
internal fun Drawable.color(@ColorInt color: Int) {
    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * Paints the progress bar, its progress and its spinner, in [color].
 */
internal fun ProgressBar.tint(@ColorInt color: Int) {
    val colors = ColorStateList.valueOf(color)
    progressTintList = colors
    indeterminateTintList = colors
}

/**
 * Paints the text in [color].
 */
internal fun TextView.tint(@ColorInt color: Int) {
    setTextColor(color)
}
