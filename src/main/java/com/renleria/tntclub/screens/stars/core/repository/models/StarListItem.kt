package com.renleria.tntclub.screens.stars.core.repository.models

/**
 * A project of the stars list: its header image and its stars.
 */
class StarListItem(
    val headerImage: String,
    val persons: Array<StarItem>
)
