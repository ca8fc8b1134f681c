/*
 * Gson model of a shop group with creation date, description, id, image, price and title, every
 * field nullable.
 */
package com.renleria.repository.shop.api.shop.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "image" fills imageId.
 */
class GroupsResponse(
    @SerializedName("creationDate")
    val creationDate: Long?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val imageId: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("title")
    val title: String?
)
