/*
 * Turns each repository call into one request: a Gson parser bound to the caller's success
 * callback is wrapped in an endpoint that also holds the error callback, and the endpoint goes to
 * the shared NetworkClient with a fixed timeout. The client later calls the endpoint's consume,
 * which runs the parser, and both the client and the parser report failures to the error callback.
 * Option and track-info calls may instead replay a response kept in a static cache. setConfig
 * changes the base URL and headers of the one client, so it affects every request sent after it.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.LangResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

internal class RepositoryNetworkImpl(
    private val client: NetworkClient,
    private val gson: Gson
) : RepositoryNetwork {

    companion object {
        /**
         * Passed as the timeout of every request this class sends to the client.
         */
        private const val TIMEOUT_SEC = 15L
    }

    override fun getAudioTrack(
        optionId: String,
        callback: ResponseCallback<LangResponse>,
        errorCallback: StreamsErrorCallback
    ) {
        val parser = ResponseParserImpl.newInstance<LangResponse>(gson, callback)
        // Uses the same endpoint type as getOption but parses the body as LangResponse, reports
        // errors through StreamsErrorCallback and never reads the cache.
        val endpoint = OptionEndpoint(optionId = optionId, parser = parser, errorCallback = errorCallback)
        client.executeRequest(endpoint, TIMEOUT_SEC, errorCallback)
    }

    override fun getOption(
        optionId: String,
        callback: ResponseCallback<OptionResponse>,
        errorCallback: OptionErrorCallback,
        cached: Boolean,
        trackIndex: Int
    ) {
        val parser = ResponseParserImpl.newInstance<OptionResponse>(gson, callback)
        val endpoint = OptionEndpoint(optionId = optionId, parser = parser, errorCallback = errorCallback)
        // The cache is used only when the caller asks for it and a response is already stored;
        // cached = true on a first call, with nothing stored yet, still goes to the network.
        if (cached && OptionResponse.cached != null) {
            // Posting to the main looper makes even a cached result arrive later on the main
            // thread rather than inside this call.
            Handler(Looper.getMainLooper()).post(endpoint::consumeCached)
        } else {
            client.executeRequest(endpoint, TIMEOUT_SEC, errorCallback)
        }
    }

    override fun getStreams(
        optionId: String,
        callback: ResponseCallback<StreamResponse>,
        errorCallback: StreamsErrorCallback
    ) {
        val parser = ResponseParserImpl.newInstance<StreamResponse>(gson, callback)
        val endpoint = StreamsEndpoint(optionId = optionId, parser = parser, errorCallback = errorCallback)
        client.executeRequest(endpoint, TIMEOUT_SEC, errorCallback)
    }

    override fun getTrackInfo(
        trackId: String,
        callback: ResponseCallback<TrackInfoResponse>,
        errorCallback: TrackInfoErrorCallback,
        cached: Boolean
    ) {
        val parser = ResponseParserImpl.newInstance<TrackInfoResponse>(gson, callback)
        val endpoint = TrackInfoEndpoint(trackId = trackId, parser = parser, errorCallback = errorCallback)
        // As in getOption, cached = true alone is not enough: TrackInfoResponse.cached must also
        // be set, which TrackInfoEndpoint.consume does on each network response.
        if (cached && TrackInfoResponse.cached != null) {
            Handler(Looper.getMainLooper()).post(endpoint::consumeCached)
        } else {
            client.executeRequest(endpoint, TIMEOUT_SEC, errorCallback)
        }
    }

    override fun setConfig(config: RepositoryNetworkConfig) {
        client.setBaseUrl(config.baseUrl)
        client.setHeaders(config.headers)
    }
}
