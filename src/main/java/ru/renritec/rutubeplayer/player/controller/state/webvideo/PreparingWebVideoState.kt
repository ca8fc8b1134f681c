package ru.renritec.rutubeplayer.player.controller.state.webvideo

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** A web page player is being loaded. */
class PreparingWebVideoState : ControllerState(group = GROUP_VIDEO)
