/*
 * Holds the one push_subscriptions flag that both the settings GET and the settings PATCH return;
 * it is null when absent.
 */
package ru.renritec.rutubeapi.network.request.push

import com.google.gson.annotations.SerializedName

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtGetUserNotificationsPermissionResponse(
    @SerializedName("push_subscriptions")
    val pushSubscriptions: Boolean? = null,
) : BaseJsonResponse()
