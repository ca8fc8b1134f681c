/*
 * Holds the VAST tracking event names the player reports, as string constants inside an annotation
 * that applies to types and is kept at runtime, so a String can be marked as one of these names.
 * isSupportedTrackingEvents checks a name against all fifteen constants and returns false for
 * anything else.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * TrackingEvents represent supported VAST tracking events to be reported by the video player.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackingEvents {

    /**
     * Each new constant must also be added to the when in isSupportedTrackingEvents, or that name
     * will be reported as unsupported.
     */
    companion object {
        const val RESUME = "resume"

        const val MIDPOINT = "midpoint"

        const val COMPLETE = "complete"

        const val THIRD_QUARTILE = "thirdQuartile"

        const val FIRST_QUARTILE = "firstQuartile"

        const val UNMUTE = "unmute"

        const val MUTE = "mute"

        const val SKIP = "skip"

        const val REWIND = "rewind"

        const val START = "start"

        const val EXIT_FULLSCREEN = "exitFullscreen"

        const val FULLSCREEN = "fullscreen"

        const val PAUSE = "pause"

        const val CLOSE_LINEAR = "closeLinear"

        const val CREATIVE_VIEW = "creativeView"

        /**
         * Checks that the VastSpecification supports [trackingEvents].
         */
        fun isSupportedTrackingEvents(trackingEvents: @TrackingEvents String?): Boolean {
            // Matching is exact and case-sensitive: "Midpoint" returns false, and so does null,
            // because no branch equals null.
            return when (trackingEvents) {
                EXIT_FULLSCREEN,
                MIDPOINT,
                THIRD_QUARTILE,
                RESUME,
                REWIND,
                UNMUTE,
                COMPLETE,
                CLOSE_LINEAR,
                MUTE,
                SKIP,
                PAUSE,
                START,
                FULLSCREEN,
                FIRST_QUARTILE,
                CREATIVE_VIEW,
                -> true
                else -> false
            }
        }
    }
}
