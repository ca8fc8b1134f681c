package tech.galvatix.player.pub.config

/**
 * Defines what way of volume change should be applied and also
 * whether volume indicator should be shown on player
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class VolumeControl {
    /**
     * The values line up as sums of 1, 2 and 4. Adding 2 marks system handling and adding 4 marks
     * a shown indicator, so 7 = 1+2+4 and 5 = 1+4. NOT_CHANGE_VOLUME is 0.
     */
    public companion object {
        /**
         * Allow player to handle volume changes with applying them to the player internally and show indicator.
         */
        public const val CHANGE_PLAYER_VOLUME_AND_SHOW_INDICATOR: Int = 5

        /**
         * Do not change player volume.
         * Allow the system to handle volume changes and show system indicator and do not interfere with it.
         */
        public const val CHANGE_SYSTEM_VOLUME_AND_SHOW_INDICATOR: Int = 7

        /**
         * Allow player to handle volume changes with applying them to the player internally and hide indicator.
         */
        public const val CHANGE_PLAYER_VOLUME_AND_HIDE_INDICATOR: Int = 1

        /**
         * Do not change player volume.
         * Allow the system to handle volume changes and hide system indicator and do not interfere with it.
         */
        public const val CHANGE_SYSTEM_VOLUME_AND_HIDE_INDICATOR: Int = 3

        /**
         * Completely ignore player volume change gestures and do not apply them.
         */
        public const val NOT_CHANGE_VOLUME: Int = 0
    }
}
