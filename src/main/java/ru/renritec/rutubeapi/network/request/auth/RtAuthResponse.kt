/*
 * Auth result shared by RtAuthRequest and RtSyncRequest; every field is nullable and defaults to
 * null.
 */
package ru.renritec.rutubeapi.network.request.auth

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtAuthResponse(val token: String? = null,
    val userid: Long? = null, val email: List<String>? = null) : BaseJsonResponse()
