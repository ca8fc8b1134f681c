package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused here while the video plays on a cast device. */
class CastVideoState : ControllerState(TYPE_STATE)
