package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused at the end of the video. */
class PausedByVideoEnd : ControllerState(TYPE_STATE)
