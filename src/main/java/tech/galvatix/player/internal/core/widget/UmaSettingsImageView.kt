/*
 * Image view that on creation shows the quality icon, scaled to fit inside without cropping, with
 * bounds adjusted to the image and no content description.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import tech.galvatix.player.R

internal class UmaSettingsImageView(
    context: Context,
    attrs: AttributeSet? = null
) : UmaImageView(context, attrs) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.uma_ic_quality)
    }
}
