/*
 * Converts a domain login response into the parcelable UserData that the screens use. Each null
 * field is replaced: a missing subscription flag becomes false, and any missing text becomes an
 * empty string.
 */
package com.renleria.tntclub.screens.passmedialogin.views.mapper

import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaResponse
import com.renleria.tntclub.screens.passmedialogin.views.model.UserData

class PassMediaMapper {

    fun mapPostPassMediaResponseToViewData(response: PostPassMediaResponse): UserData {
        return UserData(
            isUserSubscribed = response.isUserSubscribed ?: false,
            token = response.token.orEmpty(),
            email = response.email.orEmpty(),
            phone = response.phone.orEmpty(),
            nameScreen = response.nameScreen.orEmpty(),
            passmediaId = response.passmediaId.orEmpty()
        )
    }
}
