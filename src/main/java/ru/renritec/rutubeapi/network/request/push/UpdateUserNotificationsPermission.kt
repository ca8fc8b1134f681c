/*
 * Gson writes isAllowed under the push_subscriptions key for the settings PATCH body.
 */
package ru.renritec.rutubeapi.network.request.push

import com.google.gson.annotations.SerializedName

data class UpdateUserNotificationsPermission(
    @SerializedName("push_subscriptions")
    val isAllowed: Boolean,
)
