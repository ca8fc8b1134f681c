package ru.renritec.rutubeplayer.player.controller.state.ad

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** An ad is being shown. */
class AdPlayingState : ControllerState(group = GROUP_AD)
