package ru.renritec.rutubeapi.network.request.jsconfig

import ru.renritec.rutubeapi.network.request.base.BaseResponse

/** Answer to the jsconfig request: only its code and headers are used. */
class RtJsconfigResponse : BaseResponse()
