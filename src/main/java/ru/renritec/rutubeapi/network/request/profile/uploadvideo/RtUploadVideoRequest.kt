/*
 * Uploads a file's raw bytes by POSTing them to upload/<sid>, reporting progress through the
 * listener. The host comes from the endpoint given at construction, and the body streams the file
 * as application/octet-stream.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import java.io.File

import okhttp3.RequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtUploadVideoRequest(val file: File, val sid: String, private val uRenritecEndpoint: Endpoint, private val progressListener: ProgressListener) : BaseJsonRequest<RtUploadVideoResponse>() {
    companion object {
        private val OCTET_MEDIA_TYPE_STRING = "application/octet-stream"
    }

    override fun getPath(): String = "upload/${sid}"

    override fun getUrl(endpoint: Endpoint): String {
        // The caller's endpoint is ignored. The upload URL is always built from uRenritecEndpoint.
        return super.getUrl(uRenritecEndpoint)
    }

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getBody(): RequestBody? {
        // Each call builds a new body that reads the file again from its start.
        return RtUploadVideoRequestBody(file, OCTET_MEDIA_TYPE_STRING, progressListener)
    }
}
