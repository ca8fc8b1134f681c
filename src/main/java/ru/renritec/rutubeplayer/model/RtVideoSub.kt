package ru.renritec.rutubeplayer.model

import java.io.Serializable

/** A subtitle track of the video: its language title and the file. */
data class RtVideoSub(val language: String, val url: String?) : Serializable
