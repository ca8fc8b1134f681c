/*
 * Registration result; all fields are nullable with null defaults, so any may be absent.
 */
package ru.renritec.rutubeapi.network.request.auth

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtAutoRegisterResponse(
    val message: String? = null,
    val check_url: String? = null,
    val success: Boolean? = null,
    val token: String? = null,
    val email: List<String>? = null
) : BaseJsonResponse()
