package tech.galvatix.player.pub.model

/**
 * Constants representing streaming formats supported by the player.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class UmaContentType {
    /**
     * Value 3 is skipped, so these constants are not contiguous indices.
     */
    companion object {
        /** dynamic adaptive streaming over http format */
        const val DASH = 0
        /** smooth streaming format */
        const val SS = 1
        /** http live streaming format */
        const val HLS = 2
        /** other streaming formats */
        const val OTHER = 4
    }
}
