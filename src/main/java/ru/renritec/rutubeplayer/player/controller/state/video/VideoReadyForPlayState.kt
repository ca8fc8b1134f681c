package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The video is ready: it plays unless a pause state is held. */
class VideoReadyForPlayState : ControllerState(group = GROUP_VIDEO)
