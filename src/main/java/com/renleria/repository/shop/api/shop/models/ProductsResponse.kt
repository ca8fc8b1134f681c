/*
 * Gson model of a shop product with dates, price, counts, images, title and type, every field
 * nullable.
 */
package com.renleria.repository.shop.api.shop.models

import com.google.gson.annotations.SerializedName

/**
 * The key "image" fills imageId while "squareImage" keeps its name, and productsCount and
 * startCount are read as separate counts.
 */
class ProductsResponse(
    @SerializedName("creationDate")
    val creationDate: Long?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("eventDate")
    val eventDate: Long?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val imageId: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("productsCount")
    val productsCount: Int?,
    @SerializedName("squareImage")
    val squareImage: String?,
    @SerializedName("startCount")
    val startCount: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
