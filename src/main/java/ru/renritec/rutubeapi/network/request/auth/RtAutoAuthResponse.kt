/*
 * Login result; every field may be null and defaults to null, so check each before use.
 */
package ru.renritec.rutubeapi.network.request.auth

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtAutoAuthResponse(
    val token: String? = null,
    val userid: Long? = null,
    val email: List<String>? = null
) : BaseJsonResponse()
