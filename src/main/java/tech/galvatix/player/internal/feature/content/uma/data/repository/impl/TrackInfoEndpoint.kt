/*
 * Requests track info for a track ID and keeps each network response in the static
 * TrackInfoResponse.cached, so a later call with cached = true can parse it again without a
 * network request.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

internal class TrackInfoEndpoint(
    trackId: String,
    private val parser: ResponseParserImpl<TrackInfoResponse>,
    private val errorCallback: TrackInfoErrorCallback
) : Endpoint {

    override val path = "play/trackinfo/$trackId/?no_404=true"

    override fun consume(response: NetworkResponse) {
        // Stored before parsing, so a response that fails to parse or carries a lock is also
        // replayed.
        TrackInfoResponse.cached = response
        parser.parse(response, errorCallback)
    }

    override fun consumeCached(): Boolean {
        // Runs later from the main looper; if the cache is empty by then, it returns false and
        // parses nothing.
        val res = TrackInfoResponse.cached ?: return false
        parser.parse(res, errorCallback)
        return true
    }
}
