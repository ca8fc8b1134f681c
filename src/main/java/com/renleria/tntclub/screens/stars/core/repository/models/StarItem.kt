package com.renleria.tntclub.screens.stars.core.repository.models

/** A person of a project; nameInProject is the role, null when the person has none. */
class StarItem(val id: Long, val name: String, val avatar: String, val nameInProject: String?)
