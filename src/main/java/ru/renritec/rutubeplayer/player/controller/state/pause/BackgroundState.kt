package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused because the player is not visible. */
class BackgroundState : ControllerState(TYPE_STATE)
