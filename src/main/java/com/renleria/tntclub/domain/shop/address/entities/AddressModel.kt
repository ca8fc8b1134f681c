/*
 * Holds a delivery address for Gson to map to and from JSON. Every field is optional, and id and
 * primary also accept an alternate key when read.
 */
package com.renleria.tntclub.domain.shop.address.entities

import com.google.gson.annotations.SerializedName

/**
 * The id stays null until the server assigns one, and AddressInteractor.saveAddress uses that to
 * choose add over edit.
 */
data class AddressModel(
    @SerializedName(alternate = ["id"], value = "addressId") val id: Int? = null,
    @SerializedName("postcode") val index: Int? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("town") val city: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("house") val house: String? = null,
    @SerializedName("flat") val apartment: String? = null,
    @SerializedName("building") val build: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName(alternate = ["primarymain"], value = "primary") val primary: Boolean? = true
)
