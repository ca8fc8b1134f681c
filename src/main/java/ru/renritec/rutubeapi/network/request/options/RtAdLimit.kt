/*
 * Pairs a name with a numeric limit, and both may be null.
 */
package ru.renritec.rutubeapi.network.request.options

data class RtAdLimit(
    val name: String? = null,
    val limit: Int? = null
)
