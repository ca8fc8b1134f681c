package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused by the user. */
class PausedByUserState : ControllerState(TYPE_STATE)
