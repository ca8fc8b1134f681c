/*
 * Parsed reply of the watch history request, holding a nullable map of Long values.
 */
package ru.renritec.rutubeapi.network.request.history

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtVideoHistoryResponse(
        val results: Map<String, Long>? = null
) : BaseJsonResponse()
