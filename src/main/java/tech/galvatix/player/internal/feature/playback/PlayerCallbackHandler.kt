package tech.galvatix.player.internal.feature.playback

import android.os.Handler

/**
 * The handler that the player's sources and meters deliver their callbacks on.
 */
internal class PlayerCallbackHandler(private val handler: Handler) {

    fun getHandler(): Handler = handler
}
