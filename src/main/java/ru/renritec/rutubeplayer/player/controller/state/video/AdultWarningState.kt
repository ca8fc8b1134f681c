package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The adult content warning waits for a confirmation. */
class AdultWarningState : ControllerState(group = GROUP_VIDEO)
