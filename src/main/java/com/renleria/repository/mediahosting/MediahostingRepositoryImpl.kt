/*
 * Uploads media in three chained requests: fetch an upload URL and signature, post the bytes to
 * that URL as a multipart JPEG, then post the returned media id to the caller's controller URL. A
 * second path gets an avatar group signature and uploads through UploadApi with those values.
 * Every call sends the session from the registration repository.
 */
package com.renleria.repository.mediahosting

import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import com.renleria.tntclub.domain.mediahosting.models.ImageUploadResponse
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Singleton
class MediahostingRepositoryImpl(
        private val uploadApi: UploadApi,
        private val mediahostingApi: MediahostingApi,
        private val registrationRepository: RegistrationRepository) : MediahostingRepository {

    /**
     * When fallback is off for an image, the method calls itself with both flags false, so it asks
     * for a video upload URL. Otherwise it asks for the type that matches isImage.
     */
    override fun sendPicture(isImage: Boolean, allowFallback: Boolean, bytes: ByteArray, controllerUrl: String): Observable<String> {
        return if (!allowFallback && isImage) {
            sendPicture(false, false, bytes, controllerUrl)
        } else mediahostingApi.getUploadUrl(registrationRepository.dSession, if (isImage) "image" else "video", "")
                .flatMap { responseBodyResponse ->
                    var url = ""
                    val s: String
                    try {
                        s = responseBodyResponse.string()
                        url = s
                    } catch (ignored: Exception) {
                    }

                    // If reading the body fails, url stays empty. If the body lacks url or sig,
                    // the raw text is kept as the URL. For example, {"url":"u","sig":"x"} becomes
                    // u?sig=x.
                    try {
                        val jsonObject = JSONObject(url)
                        url = jsonObject.getString("url") + "?sig=" + jsonObject.getString("sig")
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                    // The bytes are always labelled image/jpeg and named media.jpg, even after a
                    // video URL was requested.
                    val requestBody: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), bytes)
                    val body = MultipartBody.Part.createFormData("file", "media.jpg", requestBody)
                    mediahostingApi.sendPicture(url, registrationRepository.dSession, body)
                }
                .flatMap { responseBodyResponse ->
                    var id: String? = null
                    var s = ""
                    s = responseBodyResponse.string()

                    // The id comes from the first element of "ids". If that fails, it comes from
                    // the "id" of the first object in a top-level array. If both fail, null is
                    // passed to sendPost.
                    try {
                        val array = JSONObject(s).getJSONArray("ids")
                        if (array != null) {
                            id = array.getString(0)
                        }
                    } catch (e: JSONException) {
                        try {
                            id = JSONArray(s).getJSONObject(0).getString("id")
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }
                    }

                    mediahostingApi.sendPost(controllerUrl, registrationRepository.dSession, "", id)
                }
                .map { it.string() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are applied here, unlike sendPicture. A null session or token becomes an empty
     * string in the upload headers.
     */
    override fun uploadImageSync(bytes: ByteArray): Observable<ImageUploadResponse> {
        return mediahostingApi.getGroupSign("application/json", "application/json", registrationRepository.dSession, registrationRepository.token, "avatar")
                .flatMap { signResponse ->
                    val requestBody: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), bytes)
                    val body = MultipartBody.Part.createFormData("file", "media.jpg", requestBody)
                    uploadApi.uploadImage(registrationRepository.dSession.orEmpty(), registrationRepository.token.orEmpty(), "avatar", signResponse.signature, signResponse.timestamp, signResponse.appId, body)
                }
    }
}
