/*
 * Gson model of a points balance, where points is declared non-null.
 */
package com.renleria.repository.shop.api.shop.models

import com.google.gson.annotations.SerializedName

data class PointsResponse(
    @SerializedName("points")
    val points: Int
)
