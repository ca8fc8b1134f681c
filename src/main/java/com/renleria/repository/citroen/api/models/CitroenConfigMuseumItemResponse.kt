/*
 * Holds one element of the museumItems array. Every field is a nullable string bound to its
 * annotated JSON key.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * As a plain class it has no generated equals, hashCode, copy or toString.
 */
class CitroenConfigMuseumItemResponse(
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("buttonTitle") val buttonTitle: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("imageId") val imageId: String?,
        @SerializedName("mainTitle") val mainTitle: String?,
        @SerializedName("museumItemUrl") val museumItemUrl: String?,
        @SerializedName("secondTitle") val secondTitle: String?
)
