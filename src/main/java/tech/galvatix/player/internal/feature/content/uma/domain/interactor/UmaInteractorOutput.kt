/*
 * Receives the results of the interactor's requests: track info, fetched content lists with their
 * params and stats, lock errors, fetch errors and log levels.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.pub.model.UmaErrorType

internal interface UmaInteractorOutput {
    fun onTrackInfoFetched(trackInfo: TrackInfo?, umaParams: DraftUmaAdditionalContentParams?)

    /**
     * cached defaults to false; OptionCallbackImpl passes its own cached flag through unchanged.
     */
    fun onDataFetched(contents: UmaContentList, umaParams: DraftUmaAdditionalContentParams, stats: List<UmaStat>?, cached: Boolean = false)

    fun onLockFetched(error: UserError?)

    fun onFetchError(error: UmaErrorType)

    /**
     * The default body does nothing, so implementers need not override it; OptionCallbackImpl
     * calls it whenever an option response carries a log level.
     */
    fun onLogLevelFetched(logLevel: Int) = Unit
}
