/*
 * Marks strings that name a caption format and is kept at runtime; its companion holds the one
 * format value given here, SRT.
 */
package tech.galvatix.player.internal.feature.caption

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class CaptionFormat {
    companion object {
        const val SRT = "srt"
    }
}
