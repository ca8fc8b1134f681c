/*
 * Stores the user stream info response on the controller, where OptionsDownloadedCallback reads
 * its status to decide on a second options pass.
 */
package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeapi.network.request.streaminfo.RtUserStreamInfoResponse

internal class UserStreamInfoResponseHandler(
    private val controller: RenritecPlayerController
) : (RtUserStreamInfoResponse) -> Unit {
    override fun invoke(response: RtUserStreamInfoResponse) {
        controller.userStreamInfoResponse = response
    }

}
