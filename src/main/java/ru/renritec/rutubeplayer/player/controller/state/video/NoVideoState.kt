package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** No video is loaded. */
class NoVideoState : ControllerState(group = GROUP_VIDEO)
