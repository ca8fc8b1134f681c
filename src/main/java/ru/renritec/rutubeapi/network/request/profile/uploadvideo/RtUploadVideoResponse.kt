package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Answer to a video file upload: only its code is read. */
class RtUploadVideoResponse : BaseJsonResponse()
