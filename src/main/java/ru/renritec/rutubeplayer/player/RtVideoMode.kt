package ru.renritec.rutubeplayer.player

/** What the video player does. */
enum class RtVideoMode {
    IDLE,
    BUFFERING,
    READY,
    ENDED
}
