/*
 * Carries the parsed tag item, which is null when parsing failed.
 */
package ru.renritec.rutubeapi.network.request.tag

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtTagVideoResponse(
    val tagVideo: RtTagVideoItem? = null
) : BaseJsonResponse()
