/*
 * Maps the settings JSON; the snake_case keys keep_views_history and profile_state are bound
 * through Gson's SerializedName, and missing keys leave the fields null.
 */
package ru.renritec.rutubeapi.network.request.settings

import com.google.gson.annotations.SerializedName

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtUserSettingsResponse(
    @SerializedName("keep_views_history")
    val keepViewsHistory: Boolean? = null,
    @SerializedName("profile_state")
    val profileState: ProfileState? = null
) : BaseJsonResponse()
