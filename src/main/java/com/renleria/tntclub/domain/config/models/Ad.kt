/*
 * Gson model for one ad entry: optional display rules plus optional key-value fields.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

data class Ad(
    @SerializedName("displayConfiguration")
    val config: DisplayConfiguration?,
    @SerializedName("fields")
    val fields: Map<String, String>?
)
