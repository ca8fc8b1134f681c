/*
 * Sends a PUT that updates the account profile and parses the reply into
 * RtMultipassProfileResponse. getBody writes the fixed fields, then adds each optional field that
 * is non-null, and every value is escaped first. Authorization is required here, unlike the GET of
 * the same path.
 */
package ru.renritec.rutubeapi.network.request.multipassprofile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

open class RtMultipassProfilePutRequest(
    private val email: String,
    private val gender: String?,
    private val birthDate: String?,
    private val newEmail: String?
) : BaseJsonRequest<RtMultipassProfileResponse>() {

    override fun getBody(): RequestBody? {
        // The single email value fills both email and confirmed_email, and first_name is always
        // sent as an empty string.
        val body = " {\"email\":\"${email.jsonEscaped()}\",\"confirmed_email\":\"${email.jsonEscaped()}\",\"first_name\":\"\" "
        return StringBuilder().apply {
            append(body)
            // Each optional field begins with a comma so it can follow the fixed fields in any
            // combination, and a null field is left out entirely.
            birthDate?.also { append(" ,\"birth_date\":\"${it.jsonEscaped()}\" ") }
            gender?.also {append(" ,\"gender\":\"${it.jsonEscaped()}\" ") }
            newEmail?.also { append(" ,\"new_email\":\"${it.jsonEscaped()}\" ") }
            append("}")
        }
            .toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    // Escapes a value for use inside a JSON string literal
    private fun String.jsonEscaped(): String = buildString {
        for (c in this@jsonEscaped) {
            when {
                c == '"' || c == '\\' -> append('\\').append(c)
                c < ' ' -> append(String.format("\\u%04x", c.code))
                else -> append(c)
            }
        }
    }

    override fun getUrl(endpoint: Endpoint): String {
        return "${endpoint.schemeHost}/${getPath()}${getRequestParamsString().takeIf { it.isNotBlank() }?.let { "?$it" } ?: ""}"
    }

    override fun requestMethod() = METHOD.PUT
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED
    override fun getPath(): String
        = "multipass/api/accounts/profile/"
}
