/*
 * Plain value pairing a season's id and title with its show's id.
 */
package com.renleria.tntclub.screens.video.domain.model

data class Season(
        val id: Long,
        val title: String,
        val showId: Long
)
