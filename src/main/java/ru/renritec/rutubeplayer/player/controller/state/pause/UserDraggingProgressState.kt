package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused while the user drags the progress thumb. */
class UserDraggingProgressState : ControllerState(TYPE_STATE)
