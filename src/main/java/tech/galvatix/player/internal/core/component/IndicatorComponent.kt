package tech.galvatix.player.internal.core.component

/**
 * A component with an indicator (brightness, volume) that can be kept from showing together with
 * the controls.
 */
internal interface IndicatorComponent {

    fun doNotShowIndicatorWithControls()
}
