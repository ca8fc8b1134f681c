package com.renleria.repository

import com.google.gson.Gson

/** JSON text of objects, for analytics event parameters, and objects read from JSON text. */
class JsonMapper(@PublishedApi internal val gson: Gson) {
    fun toJson(value: Any): String = gson.toJson(value)

    inline fun <reified T> mapFromJson(json: String): T = gson.fromJson(json, T::class.java)
}
