/*
 * Wraps an optional age rating, which is null when absent.
 */
package ru.renritec.rutubeapi.network.request.feed

data class RtPgRating (
    val age: Int? = null
)
