package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.player.controller.state.ControllerState
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError

/** The video can't be shown: the error screen, and where playback stood when it failed. */
class VideoFatalErrorState(
    private val error: PlayerControlsError,
    private val playbackInfo: VideoPlaybackInfo? = null
) : ControllerState(group = GROUP_VIDEO) {
    fun getPlayerControlsError(): PlayerControlsError = error

    fun getPlaybackInfo(): VideoPlaybackInfo? = playbackInfo
}
