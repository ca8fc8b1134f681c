/*
 * Holds a genre's optional id and name, both null by default, and is Serializable.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtGenre(
    val id: Long? = null,
    val name: String? = null
) : Serializable
