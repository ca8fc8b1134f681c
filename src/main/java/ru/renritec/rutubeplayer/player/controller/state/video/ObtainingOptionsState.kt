package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The video's options and track info are being requested. */
class ObtainingOptionsState : ControllerState(group = GROUP_VIDEO)
