package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The video waits for its chunks. */
class BufferizingChunksVideoState : ControllerState(group = GROUP_VIDEO)
