/*
 * Kinds of video content a request can target.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the listed JSON strings to these constants in both directions.
 */
enum class VideoEntity {
    @SerializedName("VideoPromo") VIDEO_PROMO,
    @SerializedName("Episode") EPISODE,
    @SerializedName("Show") SHOW,
    @SerializedName("Season") SEASON,
    @SerializedName("Person") PERSON
}
