/*
 * Groups a list of results of type T with a next string.
 */
package com.renleria.tntclub.screens.video.domain.model

data class VideoCategory<T>(
        val next: String,
        val results: List<T>
)
