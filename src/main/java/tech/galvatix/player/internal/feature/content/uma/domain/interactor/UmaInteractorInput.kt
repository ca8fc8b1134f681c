/*
 * Declares the requests a caller can make for track info, option data and repeated stream
 * fetching. Results go to the UmaInteractorOutput given to setOutput, and provider settings come
 * in through setProviderConfig.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.pub.config.ProviderConfig

internal interface UmaInteractorInput {
    fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    )

    fun getTrackInfo(trackId: String, umaParams: DraftUmaAdditionalContentParams? = null, cached: Boolean = false)

    /**
     * trackIndex defaults to 0 and cached defaults to false when a caller leaves them out.
     */
    fun getOption(optionId: String, trackIndex: Int? = 0, cached: Boolean = false)

    fun setOutput(output: UmaInteractorOutput)

    fun setProviderConfig(config: ProviderConfig)

    fun releaseStreamsJob()
}
