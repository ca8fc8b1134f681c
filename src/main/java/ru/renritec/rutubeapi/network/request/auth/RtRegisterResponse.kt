/*
 * Holds the JSON reply to a registration request; every field is nullable and defaults to null.
 */
package ru.renritec.rutubeapi.network.request.auth

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtRegisterResponse(
        val message: String? = null,
        val check_url: String? = null,
        val success: Boolean? = null,
        val email: List<String>? = null
) : BaseJsonResponse()
