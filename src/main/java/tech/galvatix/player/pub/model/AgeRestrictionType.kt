package tech.galvatix.player.pub.model

/**
 * Annotation holding age restriction type constants that can be applied to media content.
 * These values represent different age classification levels for video content.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class AgeRestrictionType {
    /**
     * Values are strings, not numbers, so AgeRestriction.type holds one of these labels directly,
     * and comparing ratings needs explicit mapping rather than ordering.
     */
    companion object {
        /** General audience, suitable for all ages */
        const val ZERO = "0+"
        /** Content suitable for children 6 years and older */
        const val SIX = "6+"
        /** Content suitable for children 12 years and older */
        const val TWELVE = "12+"
        /** Content suitable for children 16 years and older */
        const val SIXTEEN = "16+"
        /** Content suitable for adults 18 years and older */
        const val EIGHTEEN = "18+"
    }
}
