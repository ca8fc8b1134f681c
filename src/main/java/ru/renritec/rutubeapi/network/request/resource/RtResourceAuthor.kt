/*
 * Serializable author record in which every field defaults to null when its value is absent.
 */
package ru.renritec.rutubeapi.network.request.resource

import java.io.Serializable

data class RtResourceAuthor(
    val id: Int? = null,

    val name: String? = null,

    val url: String? = null,

    val avatar_url: String? = null,

    val site_url: String? = null
) : Serializable
