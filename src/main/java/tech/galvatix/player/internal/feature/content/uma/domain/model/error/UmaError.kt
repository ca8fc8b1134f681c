/*
 * Declares two IntDef-backed annotation sets for classifying failures. Type gives the kind of
 * failure and Component gives the stage it came from. Both are plain Int constants numbered from
 * 0, so lint can warn when an unlisted integer reaches an annotated target.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import androidx.annotation.IntDef

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
internal annotation class UmaError {

    /**
     * When a new constant is added to the companion, it must also be listed here, or lint will
     * reject it at annotated sites.
     */
    @IntDef(
        value = [
            Type.HTTP,
            Type.PARSING,
            Type.TIMEOUT,
            Type.EXCEPTION,
            Type.CONFIGURATION,
            Type.PREPARE
        ],
    )
    /**
     * Type may annotate value parameters, but Component's target list leaves VALUE_PARAMETER out,
     * so Component cannot mark a function parameter.
     */
    @Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class Type {
        companion object {
            const val HTTP = 0
            const val PARSING = 1
            const val TIMEOUT = 2
            const val EXCEPTION = 3
            const val CONFIGURATION = 4
            const val PREPARE = 5
        }
    }

    /**
     * These values overlap Type's numerically; for example, 0 is both HTTP and OPTIONS. A bare Int
     * therefore needs its annotation to be read correctly.
     */
    @IntDef(
        value = [
            Component.OPTIONS,
            Component.TRACKINFO,
            Component.BALANCER,
            Component.PLAYLIST,
            Component.CHUNK,
            Component.CHUNK_TS,
            Component.PLAYER,
            Component.STREAMS
        ],
    )
    @Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
    annotation class Component {
        companion object {
            const val OPTIONS = 0
            const val TRACKINFO = 1
            const val BALANCER = 2
            const val PLAYLIST = 3
            const val CHUNK = 4
            const val CHUNK_TS = 5
            const val PLAYER = 6
            const val STREAMS = 7
        }
    }
}
