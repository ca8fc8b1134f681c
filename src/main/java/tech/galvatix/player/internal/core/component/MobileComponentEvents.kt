/*
 * A runtime-retained annotation whose companion holds the integer event codes for starting and
 * stopping seek preview.
 */
package tech.galvatix.player.internal.core.component

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
internal annotation class MobileComponentEvents {
    companion object {
        internal const val START_SEEK_PREVIEW = 120001
        internal const val STOP_SEEK_PREVIEW = 120002
    }
}
