package ru.renritec.rutubeapi.network.request.passmedia

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Answer to linking a PassMedia account: only its code is read. */
class RtPassMediaLinkResponse : BaseJsonResponse()
