/*
 * Holds one promotional banner decoded from a Gson JsonObject. It is exposed as a PostType that
 * always reports Type.PROMO, so it can be told apart from other post kinds.
 */
package com.renleria.tntclub.screens.video.domain.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.Type
import com.google.gson.JsonObject

data class Promo(val id: String,
                 val name: String,
                 val image: String,
                 val url: String,
                 val aspectRatio: Float,
                 val defaultPixel: String) : PostType {
    /**
     * The value is the same for every Promo; no field affects it.
     */
    override val postType: Int
        get() = Type.PROMO

    companion object {
        /**
         * Reads all six keys by exact name. A missing key or a JSON null makes the call throw
         * instead of returning a partial Promo.
         */
        fun fromJson(jsonObject: JsonObject): Promo {
            val id = jsonObject["id"].asString
            val name = jsonObject["name"].asString
            val image = jsonObject["image"].asString
            val url = jsonObject["url"].asString
            val aspectRatio = jsonObject["aspectRatio"].asFloat
            val defaultPixel = jsonObject["defaultPixel"].asString
            return Promo(id, name, image, url, aspectRatio, defaultPixel)
        }
    }
}
