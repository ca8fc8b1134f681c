package tech.galvatix.player.internal.feature.skinning

import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Delegate of handling theme-related logic.
 *
 * @param tintable a view, that can be tinted in order to match [Appearance.skinColor].
 */
internal class ThemeDelegate(private val tintable: Tintable) {

    /**
     * Tints [tintable] with the skin color of the appearance delivered with event 4.
     */
    fun onEvent(event: Int, data: EventBundle?) {
        if (event != 4) return

        // If the bundle is missing, key APPEARANCE is not an Appearance, or skinColor is null, the current
        // tint stays as it is.
        when (val skinColor = (data?.get(EventBundleExtras.APPEARANCE) as? Appearance)?.skinColor) {
            null -> Unit
            else -> tintable.tint(color = skinColor)
        }
    }
}
