package ru.renritec.rutubeplayer.player.controller.state.other

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The controls are hidden over the playing video. */
class HiddenControlsState : ControllerState()
