/*
 * Gson model for the config's analytics block: a category plus the event names used with it.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class Analytics(
        @SerializedName("category") val category: String,
        @SerializedName("events") val analyticsEventNames: AnalyticsEventNames
)
