/*
 * Extends ClubMemberRequest and keeps whatever method, path and response type it defines. It
 * replaces only the body, so that an email and a fixed agreement flag are sent along with the
 * name, birth date and sex.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import ru.renritec.rutubeapi.network.request.clubmember.ClubMemberRequest

class RtUpdateClubMemberExtendedRequest(
    private val name: String,
    private val sex: String,
    private val dateOfBirth: String,
    private val email: String
) : ClubMemberRequest(name, sex, dateOfBirth) {
    override fun getBody(): RequestBody? {
        // Here sex is quoted as a JSON string, whereas RtUpdateVisitorRequest inserts it without
        // quotes.
        val json = "{" +
                "\"name\":" +
                "${JSONObject.quote(name)}," +
                "\"birthdate\":" +
                "${JSONObject.quote(dateOfBirth)}," +
                "\"sex\":" +
                "${JSONObject.quote(sex)}," +
                "\"email\":" +
                "${JSONObject.quote(email)}," +
                "\"agreement\":true" +
                "}"
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(), json
        )
    }
}
