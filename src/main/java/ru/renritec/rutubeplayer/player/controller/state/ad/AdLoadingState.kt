package ru.renritec.rutubeplayer.player.controller.state.ad

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** An ad of the current row is being requested. */
class AdLoadingState : ControllerState(group = GROUP_AD)
