package ru.renritec.rutubeapi.network.log.events

import ru.renritec.rutubeapi.network.request.base.BaseResponse

/** The log endpoint's answer: only its code matters. */
open class RtLogResponse : BaseResponse()
