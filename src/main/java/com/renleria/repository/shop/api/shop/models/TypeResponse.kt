/*
 * Gson model describing a product type with its image, title and description, each nullable.
 */
package com.renleria.repository.shop.api.shop.models

import com.google.gson.annotations.SerializedName

data class TypeResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
