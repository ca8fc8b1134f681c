/*
 * Serializable profile appearance: background colour, image links, donation links and a boolean
 * flag that defaults to false.
 */
package ru.renritec.rutubeapi.network.request.profile

import java.io.Serializable

data class RtProfileAppearance(
    val bgcolor: String? = null,
    val image: String? = null,
    val default_image: String? = null,
    val cover_image: String? = null,
    val avatar_image: String? = null,
    val donations: List<Donation>? = null,
    val kind_sign_for_user: Boolean = false
) : Serializable
