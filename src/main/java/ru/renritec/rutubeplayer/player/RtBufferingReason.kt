package ru.renritec.rutubeplayer.player

/** Why the player buffers: the start of a video, a seek, a quality change, an empty buffer, or none known. */
enum class RtBufferingReason {
    NONE,
    STARTING,
    SEEK,
    QUALITY_CHANGE,
    BUFFER_EMPTY
}
