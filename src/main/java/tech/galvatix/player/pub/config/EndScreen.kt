package tech.galvatix.player.pub.config

import androidx.annotation.IntDef

/**
 * Action which will be performed by player when it reached end of stream.
 * @property REPEAT Player starts playback over again from beginning when it receives end of media event
 * @property PLAY Player plays on when it receives end of media event.
 */

@IntDef(
    EndScreen.REPEAT,
    EndScreen.PLAY
)
/**
 * With source retention the IntDef check happens only at build time, and at runtime any Int can
 * arrive.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class EndScreen {
    companion object {
        const val REPEAT = 0
        const val PLAY = 1
    }
}
