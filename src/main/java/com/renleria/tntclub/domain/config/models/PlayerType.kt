package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON values "renritec" and "uma" to these constants.
 */
enum class PlayerType {
    @SerializedName("renritec")
    RENRITEC,

    @SerializedName("uma")
    UMA,
}
