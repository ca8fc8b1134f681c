/*
 * Wraps favourite categories, read from the JSON key favorite_categories with its American
 * spelling.
 */
package ru.renritec.rutubeapi.network.request.settings

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileState(
    @SerializedName("favorite_categories")
    val favouriteCategories: FavouriteCategories? = null
) : Serializable
