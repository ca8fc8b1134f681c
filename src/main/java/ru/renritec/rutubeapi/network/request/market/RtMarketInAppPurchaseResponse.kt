package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Answer to an in-app purchase report: only its code is read. */
class RtMarketInAppPurchaseResponse : BaseJsonResponse()
