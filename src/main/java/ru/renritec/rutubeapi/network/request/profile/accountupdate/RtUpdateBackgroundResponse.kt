/*
 * Holds the reply to a background upload: the stored image value under original_avatar and a
 * numeric id, each null when absent.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtUpdateBackgroundResponse(
    val original_avatar: String? = null,
    val id: Int? = null,
) : BaseJsonResponse()
