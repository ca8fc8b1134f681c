package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.LangResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

/**
 * Fetch methods return nothing. Results and failures arrive through the given callbacks. With
 * cached set to true, an implementation may answer from stored data instead of the network.
 */
internal interface RepositoryNetwork {
    /**
     * Initialize network configuration
     */
    fun setConfig(config: RepositoryNetworkConfig)

    /**
     * Get option model
     * @param cached allow using cached data
     */
    fun getOption(
        optionId: String,
        callback: ResponseCallback<OptionResponse>,
        errorCallback: OptionErrorCallback,
        cached: Boolean = false,
        trackIndex: Int = 0
    )

    /**
     * Get streams urls model
     */
    fun getStreams(
        optionId: String,
        callback: ResponseCallback<StreamResponse>,
        errorCallback: StreamsErrorCallback
    )

    /**
     * Get audio track language model
     */
    fun getAudioTrack(
        optionId: String,
        callback: ResponseCallback<LangResponse>,
        errorCallback: StreamsErrorCallback
    )

    /**
     * Get track info model.
     *
     * @param trackId track ID.
     * @param callback request result callback.
     * @param cached allow using cached data
     */
    fun getTrackInfo(
        trackId: String,
        callback: ResponseCallback<TrackInfoResponse>,
        errorCallback: TrackInfoErrorCallback,
        cached: Boolean = false,
    )

}
