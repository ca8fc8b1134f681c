package tech.galvatix.player.pub.model

/**
 * Constants defining naming variants for quality levels.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class QualityNameVariant {
    /**
     * With SOURCE retention these constants are checked only at compile time and are absent at
     * runtime.
     */
    companion object {
        /** Quality levels displayed as numerical values */
        const val NAME_VARIANT_NUMBERS = 0
        /** Quality levels displayed in Russian */
        const val NAME_VARIANT_RUS = 1
        /** Quality levels displayed in English */
        const val NAME_VARIANT_ENG = 2
    }
}
