/*
 * Gson model of a profile promotion: title, description and link, with flags isNeedToShow and
 * isShowForced; every field is nullable.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

class ProfilePromotion {
    @SerializedName("description")
    val description: String? = null
    @SerializedName("isNeedToShow")
    val isNeedToShow: Boolean? = null
    @SerializedName("isShowForced")
    val isShowForced: Boolean? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("url")
    val url: String? = null
}
