/*
 * Handles the combined result of the options and trackinfo requests for one play request. It
 * stores both responses on the controller and notifies the listeners. It then picks at most one
 * follow-up request: DRM DASH stream info, user stream info or the ACL blocking rule. That
 * request's handler stores its response, and its done callback runs the shared options-downloaded
 * callback; with no follow-up, the callback runs at once. Speeds and subtitles are pushed to the
 * view last.
 */
package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeapi.network.executor.AbstractRequestArrayListener
import ru.renritec.rutubeapi.network.request.acl.RtAclBlockingRuleRequest
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.streaminfo.RtStreamInfoRequest
import ru.renritec.rutubeapi.network.request.streaminfo.RtUserStreamInfoRequest
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse
import ru.renritec.rutubeplayer.model.RtVideo

class PlayVideoRequestsListener internal constructor(
    private val controller: RenritecPlayerController,
    private val video: RtVideo,
    private val requests: List<BaseJsonRequest<out BaseJsonResponse>>
) : AbstractRequestArrayListener {

    /**
     * Built once per listener, so every branch and every done callback share the same
     * OptionsDownloadedCallback for this video.
     */
    val onOptionsDownloadedCallabck: () -> Unit =
        OptionsDownloadedCallback(controller, video)

    override fun onFinish(responses: Map<BaseRequest<out BaseResponse>, BaseResponse>) {
        // Responses are looked up by position, so requests must hold options first and trackinfo
        // second. A missing entry casts to null.
        controller.optionsResponse =
            responses[requests[0]] as RtOptionsResponse?
        controller.trackinfoResponse =
            responses[requests[1]] as RtPlayTrackinfoResponse?
        for (listener in controller.listeners) {
            listener.onTrackinfoOptionsFinish(
                controller.optionsResponse,
                controller.trackinfoResponse
            )
        }
        val drmDashUrl = controller.optionsResponse?.video_balancer?.drmDash
        // DRM takes priority and needs both a non-blank DRM DASH URL and a non-blank DRM token.
        // Otherwise the user stream block is checked, then the timer block.
        if (!drmDashUrl.isNullOrBlank() && !controller.optionsResponse?.drm_token.isNullOrBlank()) {
            controller.performChainedNetworkRequest(
                networkRequest = RtStreamInfoRequest(controller.optionsResponse?.video_balancer?.drmDash!!),
                onSuccess = StreamInfoResponseHandler(controller),
                onAfter = DrmDashRequestDone(this)
            )
        } else if (controller.optionsResponse?.rtOptionsDetail?.isUserStreamBlock == true) {
            // On the second pass set by OptionsDownloadedCallback, no user stream request is made
            // and the callback runs directly.
            if (controller.userStreamOptionsSecondRequest) {
                onOptionsDownloadedCallabck()
            } else {
                controller.performChainedNetworkRequest(
                    networkRequest = RtUserStreamInfoRequest(video.videoHash.orEmpty()),
                    onSuccess = UserStreamInfoResponseHandler(controller),
                    onAfter = UserStreamRequestDone(this)
                )
            }
        } else if (controller.optionsResponse?.rtOptionsDetail?.isTimerBlock == true) {
            // The rule is requested by the options detail id. A null id throws at the !! before
            // any request is built.
            controller.performChainedNetworkRequest(
                networkRequest = RtAclBlockingRuleRequest(controller.optionsResponse?.rtOptionsDetail?.id?.toString()!!),
                onSuccess = AclBlockingRuleResponseHandler(controller),
                onAfter = AclRequestDone(this),
            )
        } else {
            onOptionsDownloadedCallabck()
        }

        // These run in every branch, after the follow-up request is dispatched or the callback has
        // run. A null speed list leaves the view's speeds unchanged.
        controller.getAvailableSpeeds()?.let {
            controller.viewState.setVideoSpeed(it)
        }
        val availableSubs = controller.getAvailableSubs()
        controller.viewState.setVideoSubs(availableSubs)
    }
}
