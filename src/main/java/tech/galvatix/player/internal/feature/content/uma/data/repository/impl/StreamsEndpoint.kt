/*
 * Builds the relative stream path for an option and hands each response to its parser, along with
 * the error callback that receives parsing failures.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse

internal class StreamsEndpoint(
    optionId: String,
    private val parser: ResponseParserImpl<StreamResponse>,
    private val errorCallback: ResponseParser.Callback
) : Endpoint {
    override val path = "play/stream/$optionId/"

    override fun consume(response: NetworkResponse) = parser.parse(response, errorCallback)
}
