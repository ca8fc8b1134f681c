package com.renleria.tntclub.screens.stars.core.repository.models

import java.io.Serializable

/**
 * A video about a star: preview image and its ratio, title, date (ms) and the video to play.
 */
class StarDetailVideoAttachment(
    val id: String,
    val title: String?,
    val image: String?,
    val aspectRatio: Float,
    val date: Long,
    val renritecId: String?
) : Serializable
