/*
 * Holds the status and comment from the verification reply; each stays null when absent.
 */
package ru.renritec.rutubeapi.network.request.profile.channelverification

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtChannelVerificationResponse(
        val status: String? = null,
        val comment: String? = null
): BaseJsonResponse()
