/*
 * Holds an optional integer id, a name and a title, and is Serializable.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtType(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null
) : Serializable
