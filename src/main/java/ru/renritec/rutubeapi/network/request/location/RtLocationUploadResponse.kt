package ru.renritec.rutubeapi.network.request.location

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Answer to a location upload: only its code is read. */
class RtLocationUploadResponse : BaseJsonResponse()
