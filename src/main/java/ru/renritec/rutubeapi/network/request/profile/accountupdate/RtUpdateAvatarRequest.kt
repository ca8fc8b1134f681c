/*
 * Uploads avatar bytes as a multipart form in an authenticated POST and reads the reply as
 * RtUpdateAvatarResponse.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUpdateAvatarRequest(private val image: ByteArray? = null) : BaseJsonRequest<RtUpdateAvatarResponse>() {

    override fun requestMethod(): METHOD = METHOD.POST

    override val authorizationMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "profile/avatar/"

    override fun getBody(): RequestBody? {
        // A null image gives a null body. Otherwise the bytes go into a single form part named
        // avatar with the file name image.jpg.
        return image?.let { avatarData ->
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatar", "image.jpg", RequestBody.create("image".toMediaTypeOrNull(), avatarData)).build()
        }
    }
}
