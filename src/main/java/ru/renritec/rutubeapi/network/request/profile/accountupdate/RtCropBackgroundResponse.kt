/*
 * Holds the crop reply, whose image value defaults to null when the reply has none.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtCropBackgroundResponse(
    val image: String? = null
) : BaseJsonResponse()
