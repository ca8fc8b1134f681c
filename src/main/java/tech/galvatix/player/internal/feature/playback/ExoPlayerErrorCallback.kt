package tech.galvatix.player.internal.feature.playback

import tech.galvatix.player.pub.model.UmaErrorType

/**
 * Where the player's errors go: the content's provider, which may already hold a newer stream
 * for the failed content.
 */
internal interface ExoPlayerErrorCallback {

    /**
     * True when the provider took the error up itself (it switched to a newer stream), so the
     * player doesn't retry.
     */
    fun hasExoPlayerErrorBeenProcessed(): Boolean

    fun onFetchError(error: UmaErrorType)
}
