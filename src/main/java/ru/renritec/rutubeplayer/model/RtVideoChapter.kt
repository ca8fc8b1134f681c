package ru.renritec.rutubeplayer.model

import java.io.Serializable

/** A chapter of the timeline from [start] to [end] (progress or seconds, as the chapters give them), ordered by start. */
data class RtVideoChapter(
    val start: Float,
    val end: Float,
    val name: String? = null
) : Comparable<RtVideoChapter>, Serializable {
    override fun compareTo(other: RtVideoChapter): Int = start.compareTo(other.start)
}
