package com.renleria.tntclub.screens.video.domain.model

import com.google.gson.JsonObject

/**
 * The nullable fields are never left null by fromJson: a JSON null becomes "" or false.
 */
data class Episode(
    override val id: String,
    override val number: Int,
    override val title: String,
    override val description: String?,
    override val renritecId: String?,
    override val cover: String,
    override val type: String,
    override val created: Long,
    override val liked: Boolean,
    override val likesCount: Int,
    override val videoId: String?,
    override val showId: String?,
    override val umaOnly: Boolean?,
    override val umaContentType: String?,
    override val plugUrl: String?,
    override val videoUmaVideoId: String?,
    override val umaShowId: String?,
    override val videoUmaTrackId: String?) : Videos {

    companion object {

        /**
         * Throws unless id, number, title, type and created are present and non-null. The
         * description, renritecId, videoId, showId, plugUrl and uma* keys must be present, because
         * isJsonNull is called on what get returns, which is null for a missing key. Only an
         * explicit JSON null is tolerated for them. cover, liked and likesCount may be absent,
         * defaulting to "", false and 0, but not JSON null.
         */
        fun fromJson(jsonObject: JsonObject): Episode {
            return Episode(
                jsonObject.get("id").asString,
                jsonObject.get("number").asInt,
                jsonObject.get("title").asString,
                if (jsonObject.get("description").isJsonNull)
                    ""
                else
                    jsonObject.get("description").asString,
                if (jsonObject.get("renritecId").isJsonNull)
                    ""
                else
                    jsonObject.get("renritecId").asString,
                jsonObject.get("cover")?.asString ?: "",
                jsonObject.get("type").asString,
                jsonObject.get("created").asLong,
                jsonObject.get("liked")?.asBoolean ?: false,
                jsonObject.get("likesCount")?.asInt ?: 0,
                if (jsonObject.get("videoId").isJsonNull)
                    ""
                else
                    jsonObject.get("videoId")?.asString ?: "",
                if (jsonObject.get("showId").isJsonNull)
                    ""
                else
                    jsonObject.get("showId")?.asString ?: "",
                if (jsonObject.get("umaOnly").isJsonNull)
                    false
                else
                    jsonObject.get("umaOnly").asBoolean,
                if (jsonObject.get("umaContentType").isJsonNull)
                    ""
                else
                    jsonObject.get("umaContentType")?.asString,
                if (jsonObject.get("plugUrl").isJsonNull)
                    ""
                else
                    jsonObject.get("plugUrl")?.asString,
                if (jsonObject.get("videoUmaVideoId").isJsonNull)
                    ""
                else
                    jsonObject.get("videoUmaVideoId")?.asString,
                if (jsonObject.get("umaShowId").isJsonNull)
                    ""
                else
                    jsonObject.get("umaShowId")?.asString,
                if (jsonObject.get("videoUmaTrackId").isJsonNull)
                    ""
                else
                    jsonObject.get("videoUmaTrackId")?.asString)
        }
    }
}
