package ru.renritec.rutubeapi.network.request.streaminfo

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Stream info of a DRM DASH balancer entry: the URL of the stream to play. */
class RtStreamInfoResponse(val streamUrl: String? = null) : BaseJsonResponse()
