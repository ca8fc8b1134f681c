package ru.renritec.rutubeplayer.model

import java.io.Serializable

/** A video quality the user can pick: a track of the stream, or the automatic choice. */
data class RtVideoQuality(
    val auto: Boolean,
    val bitrate: Int = 0,
    val heightPixel: Int = 0,
    val widthPixel: Int = 0,
    val groupIndex: Int = -1,
    val trackIndex: Int = -1
) : Serializable {
    companion object {
        val AUTO = RtVideoQuality(true)
    }
}
