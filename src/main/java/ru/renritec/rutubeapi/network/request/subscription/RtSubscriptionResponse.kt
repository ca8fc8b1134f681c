package ru.renritec.rutubeapi.network.request.subscription

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Answer to a subscription change: only its code is read. */
class RtSubscriptionResponse : BaseJsonResponse()
