/*
 * Holds the JSON reply shared by the Facebook and VK token logins; all fields default to null, and
 * only type stays mutable afterwards.
 */
package ru.renritec.rutubeapi.network.request.auth

import java.io.Serializable
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtSocialAuthResponse(
        val token: String? = null,
        val userid: Long? = null,
        val email: String? = null,
        val success: Boolean? = null,
        var type: String? = null
) : BaseJsonResponse(), Serializable
