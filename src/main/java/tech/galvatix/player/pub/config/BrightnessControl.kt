package tech.galvatix.player.pub.config

import androidx.annotation.IntDef

/**
 * Determines whether you want to change device brightness by gestures or not.
 * @property CHANGE_WINDOW_BRIGHTNESS_AND_HIDE_INDICATOR - changes brightness of window and hides indicator.
 * @property NOT_CHANGE_BRIGHTNESS - does nothing  when user scrolls maximum bright and brightness on minimum (no indicator also).
 * @property CHANGE_WINDOW_BRIGHTNESS_AND_SHOW_INDICATOR - changes brightness of window and shows indicator. It will shows even on max brightness.
 */

@IntDef(
    BrightnessControl.CHANGE_WINDOW_BRIGHTNESS_AND_HIDE_INDICATOR,
    BrightnessControl.NOT_CHANGE_BRIGHTNESS,
    BrightnessControl.CHANGE_WINDOW_BRIGHTNESS_AND_SHOW_INDICATOR,
    )
/**
 * Runtime retention keeps the annotation visible to reflection, unlike EndScreen.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BrightnessControl{
    companion object{
        /**
         * The values are 0, 1 and 3, with 2 unused, so checks must compare against these constants
         * rather than assume a contiguous range.
         */
        const val CHANGE_WINDOW_BRIGHTNESS_AND_HIDE_INDICATOR = 1
        const val NOT_CHANGE_BRIGHTNESS = 0
        const val CHANGE_WINDOW_BRIGHTNESS_AND_SHOW_INDICATOR = 3
    }
}
