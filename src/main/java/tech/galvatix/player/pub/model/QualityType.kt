package tech.galvatix.player.pub.model

/**
 * Constants representing different quality levels available for video playback.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class QualityType {
    /**
     * MINIMUM through K4 rise from 1 to 8; UNDEFINED is Int.MAX_VALUE and sorts above every real
     * level in numeric comparisons.
     */
    companion object {
        /** Automatic quality selection */
        const val AUTO = 0
        /** Minimum available quality */
        const val MINIMUM = 1
        /** Very low quality level */
        const val VERY_LOW = 2
        /** Low quality level */
        const val LOW = 3
        /** Medium quality level */
        const val MEDIUM = 4
        /** High quality level */
        const val HIGH = 5
        /** Full HD quality level */
        const val FULL_HD = 6
        /** 2K quality level */
        const val K2 = 7
        /** 4K quality level */
        const val K4 = 8
        /** Undefined quality */
        const val UNDEFINED = Int.MAX_VALUE
    }
}
