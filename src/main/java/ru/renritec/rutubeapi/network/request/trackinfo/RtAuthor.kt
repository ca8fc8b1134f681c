/*
 * Holds an author's url, id and name, any of which may be null.
 */
package ru.renritec.rutubeapi.network.request.trackinfo

data class RtAuthor(
    val url: String?,
    val id: Int?,
    val name: String?
)
