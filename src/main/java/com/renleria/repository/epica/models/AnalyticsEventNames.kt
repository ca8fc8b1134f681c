/*
 * Gson model for the config's events object, mapping its snake_case JSON keys to camelCase
 * properties.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class AnalyticsEventNames(
        @SerializedName("open_screen") val openScreen: String,
        @SerializedName("open_scanner") val openScanner: String,
        @SerializedName("scanner_success") val scannerSuccess: String
)
