/*
 * Holds the password-change reply as a message string and a success flag, each null when absent.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtUpdateAccountPasswordResponse(
    val message: String? = null,
    val success: Boolean? = null
) : BaseJsonResponse()
