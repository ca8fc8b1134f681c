/*
 * Holds one project and parses it from a Gson JsonObject; fromJson throws when id, aggregate,
 * text, image or inVideo is missing, and defaults some optional keys.
 */
package com.renleria.tntclub.screens.video.domain.model

import com.google.gson.JsonObject

data class Project(
    val id: String,
    val aggregate: Boolean,
    val title: String?,
    val text: String,
    val image: String,
    val avatarImage: String,
    val aspectRatio: Float,
    val topPersons: List<String>?,
    val liked: Boolean,
    val likesCount: Int,
    val inVideo: Boolean
) {

    companion object {
        fun fromJson(jsonObject: JsonObject): Project {
            val id = jsonObject["id"].asString
            val aggregate = jsonObject["aggregate"].asBoolean
            // A JSON null title becomes ""; an absent title key throws.
            val title = if (jsonObject["title"].isJsonNull) "" else jsonObject["title"].asString
            val text = jsonObject["text"].asString
            val image = jsonObject["image"].asString
            // Only an absent key falls back to "" here or 2f below; an explicit JSON null still
            // reaches asString or asFloat.
            val avatarImage = jsonObject["avatarImage"]?.asString ?: ""
            val aspectRatio = jsonObject["aspectRatio"]?.asFloat ?: 2f
            // Missing, null or non-array topPersons yields an empty list, never null.
            val topPersons = mutableListOf<String>()
            if (jsonObject.has("topPersons")) {
                if (!jsonObject["topPersons"].isJsonNull) {
                    if (jsonObject["topPersons"].isJsonArray) {
                        val jsonArray = jsonObject.getAsJsonArray("topPersons")
                        // Nulls and objects are dropped and numbers stringified, e.g. [5, "7",
                        // null, {}] gives ["5", "7"].
                        jsonArray
                            .filter { !it.isJsonNull && it.isJsonPrimitive }
                            .mapTo(topPersons) { it.asString }
                    }
                }
            }
            // Likes are never read from JSON: each parsed Project starts unliked at zero.
            val liked = false
            val likesCount = 0
            val inVideo = jsonObject["inVideo"].asBoolean

            return Project(
                id,
                aggregate,
                title,
                text,
                image,
                avatarImage,
                aspectRatio,
                topPersons,
                liked,
                likesCount,
                inVideo
            )
        }
    }
}
