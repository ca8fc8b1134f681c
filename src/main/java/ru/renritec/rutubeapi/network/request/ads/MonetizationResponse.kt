/*
 * Carries the monetization disabled flag; the constructor default is true.
 */
package ru.renritec.rutubeapi.network.request.ads

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class MonetizationResponse(
    val disabled: Boolean = true
) : BaseJsonResponse()
