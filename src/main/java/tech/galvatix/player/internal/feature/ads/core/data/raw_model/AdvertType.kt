package tech.galvatix.player.internal.feature.ads.core.data.raw_model

import androidx.annotation.StringDef

/**
 * Chosen insertion point of ad-break
 */
@StringDef(value = ["midroll", "postroll", "preroll"])
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class AdvertType {
    companion object {
        /**
         * Ad-break occurred during the passage of video.
         */
        const val MIDROLL = "midroll"

        /**
         * Ad-break occurred after end of video.
         */
        const val POSTROLL = "postroll"

        /**
         * Ad-break occurred before beginning.
         */
        const val PREROLL = "preroll"
    }
}
