/*
 * Keeps favourite category names together with a ts value; both are optional.
 */
package ru.renritec.rutubeapi.network.request.settings

import java.io.Serializable

data class FavouriteCategories(
    val ts: Long? = null,
    val categories: Set<String>? = null,
) : Serializable
