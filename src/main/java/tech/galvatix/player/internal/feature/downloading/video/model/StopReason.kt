/*
 * Lists the five integer stop reasons, zero to four, and marks the Int types that may hold them so
 * lint can flag values outside this set.
 */
package tech.galvatix.player.internal.feature.downloading.video.model

import androidx.annotation.IntDef

@IntDef(
    StopReason.NONE,
    StopReason.QUEUE,
    StopReason.INITIALIZED_BY_USER,
    StopReason.LIMITED_CONNECTION,
    StopReason.NO_NETWORK
)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class StopReason {
    companion object {
        const val NONE = 0
        const val QUEUE = 1
        const val INITIALIZED_BY_USER = 2
        const val LIMITED_CONNECTION = 3
        const val NO_NETWORK = 4
    }
}
