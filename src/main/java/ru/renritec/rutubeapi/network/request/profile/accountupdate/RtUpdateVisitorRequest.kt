/*
 * Builds an authenticated PUT to accounts/visitor/ that sends name, birth date and sex as JSON and
 * reads the reply as RtUpdateVisitorResponse. The class is open, so subclasses can override its
 * members, as the body is overridden elsewhere.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

open class RtUpdateVisitorRequest(
    private val name: String,
    private val sex: String,
    private val dateOfBirth: String
) : BaseJsonRequest<RtUpdateVisitorResponse>() {

    override fun requestMethod(): METHOD = METHOD.PUT

    override val authorizationMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "accounts/visitor/"

    override fun getBody(): RequestBody? {
        // sex is inserted without quotes as the is_female value, so it must already be a JSON
        // literal. Passing "true" gives "is_female":true.
        val json = "{" +
                "\"name\":${JSONObject.quote(name)}," +
                "\"birthdate\":${JSONObject.quote(dateOfBirth)}," +
                "\"is_female\":$sex" +
                "}"
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
    }
}
