package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused while an ad holds the player. */
class PausedByAdState : ControllerState(TYPE_STATE)
