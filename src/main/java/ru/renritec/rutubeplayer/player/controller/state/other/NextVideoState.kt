package ru.renritec.rutubeplayer.player.controller.state.other

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The next-video screen of the playlist is shown. */
class NextVideoState : ControllerState()
