package ru.renritec.rutubeplayer.player.controller.state.webvideo

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The web page player is ready. */
class WebVideoReadyForPlayState : ControllerState(group = GROUP_VIDEO)
