/*
 * Gson model of a user profile whose fields are all nullable; JSON "displayName" is read into
 * nickName, and only nickName and avatar are var, so they can change after parsing.
 */
package com.renleria.tntclub.domain.profile.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("passmediaId")
    val passmediaId:String?,
    @SerializedName("displayName")
    var nickName:String?,
    @SerializedName("firstName")
    val firstName:String?,
    @SerializedName("city")
    val city:String?,
    @SerializedName("progress")
    val progress:Int?,
    @SerializedName("avatar")
    var avatar:String?
)
