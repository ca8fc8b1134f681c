package ru.renritec.rutubeplayer.player.controller.state.pause

import ru.renritec.rutubeplayer.player.controller.state.ControllerState

/** Paused because another app took the audio focus. */
class LostAudioFocusState : ControllerState(TYPE_STATE)
