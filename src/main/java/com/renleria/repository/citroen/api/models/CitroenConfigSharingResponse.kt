/*
 * Holds the text and image ids used when sharing, kept as one pair per network for image, message
 * and hashtag.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is typed non-null, yet Gson leaves missing keys as null, so reads can still hit
 * null.
 */
data class CitroenConfigSharingResponse(
        @SerializedName("vkImageId")  val vkImageId: String,
        @SerializedName("fbImageId")  val fbImageId: String,
        @SerializedName("vkMessage")  val vkMessage: String,
        @SerializedName("fbMessage")  val fbMessage: String,
        @SerializedName("vkHashTag")  val vkHashTag: String,
        @SerializedName("fbHashTag")  val fbHashTag: String
)
