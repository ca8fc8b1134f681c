/*
 * Single-resource JSON response with a name, a description and the wrapped resource result, all
 * nullable.
 */
package ru.renritec.rutubeapi.network.request.resource

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

open class RtResourceSingleResponse(
    val name: String? = null,

    val description: String? = null,

    val `object`: RtResourceResult? = null
) : BaseJsonResponse()
