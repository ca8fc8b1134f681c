/*
 * Gson model of an order returned by the shop API, carrying address parts, contact data, the group
 * and item it belongs to, prices, counts and status. Every field is nullable, so a key missing
 * from the JSON leaves that property null. Dates arrive as Long values.
 */
package com.renleria.repository.shop.api.shop.models

import com.google.gson.annotations.SerializedName

/**
 * Several keys are renamed: "squareImage" fills image and "editDate" fills update. totalPrice is
 * read as a Double while price is an Int.
 */
class OrderResponse(
    @SerializedName("building")
    val building: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("creationDate")
    val creationDate: Long?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("eventDate")
    val eventDate: Long?,
    @SerializedName("fio")
    val fio: String?,
    @SerializedName("flat")
    val flat: String?,
    @SerializedName("groupDescription")
    val groupDescription: String?,
    @SerializedName("groupTitle")
    val groupTitle: String?,
    @SerializedName("house")
    val house: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("squareImage")
    val image: String?,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("productsCount")
    val productsCount: Int?,
    @SerializedName("promoCode")
    val promoCode: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalPrice")
    val totalPrice: Double?,
    @SerializedName("town")
    val town: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("typeTitle")
    val typeTitle: String?,
    @SerializedName("editDate")
    val update: Long?
)
