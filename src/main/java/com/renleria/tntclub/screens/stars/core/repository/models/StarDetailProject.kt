package com.renleria.tntclub.screens.stars.core.repository.models

/**
 * A project a star takes part in, with the star's role there.
 */
class StarDetailProject(
    val id: String,
    val avatar: String?,
    val name: String?,
    val nameInProject: String?
)
