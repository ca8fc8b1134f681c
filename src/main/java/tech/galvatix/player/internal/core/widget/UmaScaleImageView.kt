/*
 * Icon button preset with the scale-on image and no content description. CENTER_INSIDE with
 * adjustViewBounds keeps the whole icon visible, only shrinking it.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import tech.galvatix.player.R

/**
 * View for scale mode button.
 */
internal class UmaScaleImageView(context: Context, attrs: AttributeSet? = null) :
    UmaImageView(context, attrs) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.uma_ic_scale_on)
    }
}
