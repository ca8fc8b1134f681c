package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The user drags the progress thumb while the video goes on. */
class UserDraggingProgressNonPausedState : ControllerState(group = GROUP_DRAGGING)
