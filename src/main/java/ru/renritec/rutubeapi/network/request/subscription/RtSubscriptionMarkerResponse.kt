/*
 * Holds the marker list for RtSubscriptionMarkerRequest; results defaults to null.
 */
package ru.renritec.rutubeapi.network.request.subscription

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtSubscriptionMarkerResponse(
    val results: List<RtSubscriptionMarkerItem>? = null
) : BaseJsonResponse()
