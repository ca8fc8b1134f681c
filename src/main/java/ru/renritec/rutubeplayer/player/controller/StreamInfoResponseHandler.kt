/*
 * Stores the DRM DASH stream info response on the controller as shared state for the
 * options-downloaded step.
 */
package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeapi.network.request.streaminfo.RtStreamInfoResponse

internal class StreamInfoResponseHandler(
    private val controller: RenritecPlayerController
) : (RtStreamInfoResponse) -> Unit {
    override fun invoke(response: RtStreamInfoResponse) {
        controller.streamInfoResponse = response
    }

}
