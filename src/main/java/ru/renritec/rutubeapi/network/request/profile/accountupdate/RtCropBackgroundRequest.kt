/*
 * Builds an authenticated POST that asks the server to crop the profile background identified by
 * pk to the rectangle between its top and bottom corner coordinates, and reads the reply as
 * RtCropBackgroundResponse. The JSON body is assembled by string concatenation and wrapped in an
 * OkHttp request body.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtCropBackgroundRequest(
    val pk: String,
    val xTop: Int,
    val yTop: Int,
    val xBottom: Int,
    val yBottom: Int,
) : BaseJsonRequest<RtCropBackgroundResponse>() {

    override fun requestMethod(): METHOD = METHOD.POST

    override val authorizationMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "profile/background/crop/$pk/"

    override fun getBody(): RequestBody? {
        // Each coordinate is wrapped in quotes, so xTop = 10 is sent as "x_top":"10", a JSON
        // string rather than a number.
        val json = "{" +
                "\"pk:\":" +
                "\"$pk\"," +
                "\"x_top\":" +
                "\"$xTop\"," +
                "\"y_top\":" +
                "\"$yTop\"," +
                "\"x_bottom\":" +
                "\"$xBottom\"," +
                "\"y_bottom\":" +
                "\"$yBottom\"" +
                "}"
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
    }
}
