/*
 * Image view that on creation shows the subtitles icon, scaled to fit inside with adjusted bounds
 * and no content description; @JvmOverloads adds a one-argument constructor.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import tech.galvatix.player.R

internal class UmaSubtitlesImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UmaImageView(context, attrs) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.uma_ic_subtitles)
    }
}
