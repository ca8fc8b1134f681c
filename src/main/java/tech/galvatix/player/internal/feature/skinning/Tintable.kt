package tech.galvatix.player.internal.feature.skinning

import androidx.annotation.ColorInt

/**
 * A view that takes the skin color of the content's appearance.
 */
internal interface Tintable {

    fun tint(@ColorInt color: Int)
}
