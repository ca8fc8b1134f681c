/*
 * Holds a tab's optional link URL, which is null by default.
 */
package ru.renritec.rutubeapi.network.request.feed

data class RtTabLink(
    val url: String? = null
)
