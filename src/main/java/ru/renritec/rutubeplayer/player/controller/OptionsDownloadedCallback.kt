/*
 * Decides what happens once the options response and any follow-up request are in. A cancelled
 * options request ends the run quietly. A user stream that needs options again gets playVideo
 * reissued once. Otherwise it shows a fatal error or an adult warning, or switches to manifest or
 * web-view preparation and hands the stream spec to the player. Every decision reads controller
 * fields that the response handlers wrote.
 */
package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeapi.network.executor.exception.RequestCancelledException
import ru.renritec.rutubeapi.network.request.streaminfo.RtUserStreamInfoResponse
import ru.renritec.rutubeplayer.model.RtStreamProtocol
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.player.controller.state.video.AdultWarningState
import ru.renritec.rutubeplayer.player.controller.state.video.ObtainingManifestVideoState
import ru.renritec.rutubeplayer.player.controller.state.video.VideoFatalErrorState
import ru.renritec.rutubeplayer.player.controller.state.webvideo.PreparingWebVideoState

internal class OptionsDownloadedCallback(
    private val controller: RenritecPlayerController,
    private val video: RtVideo
) : () -> Unit {
    override fun invoke() {
        // The error is computed first, but a pending user-stream second pass below still takes
        // priority over it.
        val e = controller.errorFromOptions()
        // Cleared on every run, so a second options pass happens at most once per play request.
        val wasSecondRequest = controller.userStreamOptionsSecondRequest
        controller.userStreamOptionsSecondRequest = false
        val rtOptionsError = controller.optionsResponse?.exception
        // A cancelled options request ends the run with no state change, even though the
        // second-request flag above is already cleared.
        if (rtOptionsError is RequestCancelledException) {
            return
        }
        val rtUserStreamInfoResponse = controller.userStreamInfoResponse
        if (!wasSecondRequest && rtUserStreamInfoResponse?.getStatus() == RtUserStreamInfoResponse.Status.NeedsRequestOptions) {
            // Нужно запросить options с userStream
            controller.userStreamOptionsSecondRequest = true
            // Restarts the whole request chain. The flag just set is what
            // PlayVideoRequestsListener checks to skip the user stream request on the next pass.
            controller.playVideo(video)
        } else if (e != null) {
            // Здесь обрабатываются любые ошибки
            // Если не удалось отобразить видео, рисуем ошибку
            controller.changeState(
                add = listOf(VideoFatalErrorState(e))
            )
        } else {
            // Both a null confirmation source and a false value lead to the warning, and playback
            // is not started.
            if (controller.optionsResponse?.isAdult() == true && controller.isAdultConfirmedSource?.get() != true) {
                controller.changeState(
                    add = listOf(AdultWarningState()),
                )
                return
            }

            // Если успешно убеждаемся что контент разрешен (не взрослый) запрашиваем манифест
            val streamSpec = controller.streamSpecFromOptions()!!
            if (RtStreamProtocol.WEBVIEW != streamSpec.protocol) {
                controller.changeState(
                    add = listOf(ObtainingManifestVideoState())
                )
            } else {
                // The web view surface is created and attached to the view state before showVideo,
                // so it already exists when the player starts.
                controller.viewState.setSurfaceWebView(controller.player.createSurfaceWebView())
                controller.changeState(
                    add = listOf(PreparingWebVideoState())
                )
            }
            // Если все валидно декодируем видео в провайдере
            controller.player.showVideo(streamSpec, video)
        }
    }

}
