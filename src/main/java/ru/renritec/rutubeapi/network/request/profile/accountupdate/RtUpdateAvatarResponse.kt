/*
 * Holds the avatar value returned after upload, null when the reply has none.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtUpdateAvatarResponse(
    val avatar: String? = null
) : BaseJsonResponse()
