/*
 * Type-use annotation grouping the central button's play, pause and repeat state codes.
 */
package tech.galvatix.player.internal.feature.controls

@Target(AnnotationTarget.TYPE)
annotation class CentralButtonType {
    companion object {
        const val PLAY = 0
        const val PAUSE = 1
        const val REPEAT = 2
    }
}
