package tech.galvatix.player.internal.feature.seeking

/**
 * The view that shows the quick seek taps.
 */
internal interface SeekPanelView {

    /** Shows the [numberTap]-th tap in a row on the left or right side. */
    fun startAnimation(isLeft: Boolean, numberTap: Int)

    fun cancelAnimation()
}
