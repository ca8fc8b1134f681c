/*
 * Holds a parsed VAST document or, for an empty one, the nobanner and noad flags.
 */
package ru.renritec.rutubeapi.network.vast

import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.vast.model.VastRoot

class VastResponse(
    val vast: VastRoot? = null,
    val noBanner: Boolean = false,
    val noAd: Boolean = false
) : BaseResponse()
