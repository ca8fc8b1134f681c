package com.renleria.tntclub.screens.stars.core.repository.models

/**
 * A star as the stars list serves it: its role in the project it is listed under, if any.
 */
data class StarItem(
    val id: Long,
    val name: String,
    val avatar: String,
    val nameInProject: String?
)
