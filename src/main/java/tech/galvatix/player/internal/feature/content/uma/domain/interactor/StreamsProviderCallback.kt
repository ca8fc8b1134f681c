package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.model.Stream

/**
 * Receives the periodically fetched stream of a live content, or the lock that replaced it.
 */
internal interface StreamsProviderCallback {

    fun onStreamsFetched(stream: Stream)

    fun onLockFetched(error: UserError?)
}
