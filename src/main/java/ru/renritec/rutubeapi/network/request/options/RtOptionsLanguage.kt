/*
 * Holds one language's nullable title, description and url_title for a lang code, all defaulting
 * to null.
 */
package ru.renritec.rutubeapi.network.request.options

data class RtOptionsLanguage(
    val lang: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url_title: String? = null
)
