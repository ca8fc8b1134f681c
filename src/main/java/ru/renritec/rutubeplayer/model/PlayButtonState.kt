package ru.renritec.rutubeplayer.model

/** What the play button offers: PLAY while paused, PAUSE while playing. */
enum class PlayButtonState {
    PLAY,
    PAUSE
}
