/*
 * Maps audio focus changes onto the controller's state set. Losing focus adds a new
 * LostAudioFocusState. Regaining focus removes every state of that class, matched by type rather
 * than by instance.
 */
package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeplayer.player.controller.state.pause.LostAudioFocusState

/**
 * Обработчик изменения состояния аудиофокуса
 */
internal class AudioFocusStateHandler(
    private val controller: RenritecPlayerController
) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            controller.changeState(
                remove = listOf(LostAudioFocusState::class)
            )
        } else {
            controller.changeState(
                add = listOf(LostAudioFocusState())
            )
        }

    }

}
