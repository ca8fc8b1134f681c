package ru.renritec.rutubeapi.network.request.tv.code

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Answer to the TV login code request (parsed with only @Expose fields, of which it has none yet). */
class RtTvLoginCodeResponse : BaseJsonResponse()
