/*
 * Runtime annotation for marking a type as a cue point type string, with the six accepted values
 * and a check against them.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class CuePointType {
    companion object {
        const val PROGRAM = "PROGRAM"
        const val ADVERTISING = "ADVERTISING"
        const val PROMO = "PROMO"
        const val INTRO = "INTRO"
        const val CAPTIONS = "CAPTIONS"
        const val MIDROLL = "MIDROLL"

        private val types = setOf(
            PROGRAM,
            ADVERTISING,
            PROMO,
            INTRO,
            CAPTIONS,
            MIDROLL
        )

        /**
         * Null or any string outside the set, including other casing such as "program", returns
         * false.
         */
        fun isValidType(value: String?) = types.contains(value)
    }
}
