package ru.renritec.rutubeplayer.player.controller.state.video

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** The options arrived; the stream's manifest is being loaded. */
class ObtainingManifestVideoState : ControllerState(group = GROUP_VIDEO)
