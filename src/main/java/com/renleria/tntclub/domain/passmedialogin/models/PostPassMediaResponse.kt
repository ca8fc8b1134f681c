/*
 * Authorization response read by Gson; every field is nullable, so a missing JSON key leaves null.
 */
package com.renleria.tntclub.domain.passmedialogin.models

import com.google.gson.annotations.SerializedName

data class PostPassMediaResponse(
        @SerializedName("subscribed") val isUserSubscribed: Boolean?,
        val token: String?,
        val email: String?,
        val phone: String?,
        val nameScreen: String?,
        val mailScreen: String?,
        val gid: String?,
        @SerializedName("passMediaId") val passmediaId: String?
)
