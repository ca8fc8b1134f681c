/*
 * Serializable holder for client settings parsed from JSON; each of the five string lists is null
 * when not set.
 */
package ru.renritec.rutubeapi.network.request.clientSettings

import java.io.Serializable

data class RtClientSettingsItem(
    val hide_likes_button: ArrayList<String>? = null,
    val hide_dislikes_button: ArrayList<String>? = null,
    val hide_likes_count: ArrayList<String>? = null,
    val hide_dislikes_count: ArrayList<String>? = null,
    val hide_comments: ArrayList<String>? = null
) : Serializable
