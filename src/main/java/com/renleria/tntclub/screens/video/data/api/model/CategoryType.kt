/*
 * One query result page: raw JSON items and a nullable next value.
 */
package com.renleria.tntclub.screens.video.data.api.model

import com.google.gson.JsonObject

data class CategoryType(val next: String?,
                        val results: List<JsonObject>)
