/*
 * One reaction type with its id, name and an optional count; it is Java-Serializable.
 */
package ru.renritec.rutubeapi.network.request.reactions

import java.io.Serializable

data class Reaction(
    val id: Int,
    val name: String,
    val count: Long? = null
) : Serializable
