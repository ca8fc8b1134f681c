/*
 * Uploads background image bytes as a multipart form in an authenticated POST to profile/image/
 * and reads the reply as RtUpdateBackgroundResponse.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUpdateBackgroundRequest(private val image: ByteArray? = null) : BaseJsonRequest<RtUpdateBackgroundResponse>() {

    override fun requestMethod(): METHOD = METHOD.POST

    override val authorizationMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "profile/image/"

    override fun getBody(): RequestBody? {
        // A null image gives a null body. Otherwise the bytes go into a form part named
        // original_avatar, not background, with the file name image.jpg.
        return image?.let { backgroundData ->
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("original_avatar", "image.jpg", RequestBody.create("image".toMediaTypeOrNull(), backgroundData)).build()
        }
    }
}
