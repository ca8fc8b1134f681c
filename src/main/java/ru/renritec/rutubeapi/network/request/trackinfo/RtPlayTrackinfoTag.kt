/*
 * Pairs a tag's id with its name; either may be null.
 */
package ru.renritec.rutubeapi.network.request.trackinfo

data class RtPlayTrackinfoTag(
    val id: Int?,
    val name: String?,
)
