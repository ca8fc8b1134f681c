/*
 * Endpoint for one option's play data: each fetched response is stored in the shared
 * OptionResponse cache and then parsed, and consumeCached replays that cache.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse

internal class OptionEndpoint(
    optionId: String,
    private val parser: ResponseParser,
    private val errorCallback: ResponseParser.Callback
) : Endpoint {
    override val path = "play/options/$optionId/?no_404=true"

    override fun consume(response: NetworkResponse) {
        OptionResponse.cached = response
        parser.parse(response, errorCallback)
    }

    /**
     * True only when a cached response existed and was parsed; the cache is not keyed by option
     * id, so it holds the last response stored.
     */
    override fun consumeCached(): Boolean {
        return OptionResponse.cached?.apply {
            parser.parse(this, errorCallback)
        } != null
    }
}
