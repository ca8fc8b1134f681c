package com.renleria.tntclub.screens.stars.core.repository.models

/** One project's block on the stars screen: its header image and its persons. */
class StarListItem(val headerImage: String, val persons: Array<StarItem>)
