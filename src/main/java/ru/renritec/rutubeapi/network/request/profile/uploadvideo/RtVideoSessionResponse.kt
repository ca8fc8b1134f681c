/*
 * Holds the video id and session sid returned when an upload session opens.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtVideoSessionResponse(
        val video: String? = null,
        val sid: String? = null
): BaseJsonResponse()
