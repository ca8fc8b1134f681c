package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse

/**
 * Turns a response body into a model; a body that can't be parsed is reported to [Callback].
 */
internal interface ResponseParser {

    fun parse(response: NetworkResponse, callback: Callback)

    interface Callback {
        fun onParsingError()
    }
}
