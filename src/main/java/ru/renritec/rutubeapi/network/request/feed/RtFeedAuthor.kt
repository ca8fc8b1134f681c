/*
 * Holds a feed author's optional display name and avatar image URL.
 */
package ru.renritec.rutubeapi.network.request.feed

data class RtFeedAuthor(
    val name: String? = null,
    val avatar_url: String? = null,
)
