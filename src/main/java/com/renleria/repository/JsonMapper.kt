package com.renleria.repository

import com.google.gson.Gson

/** JSON text of objects, for analytics event parameters. */
class JsonMapper(private val gson: Gson) {
    fun toJson(value: Any): String = gson.toJson(value)
}
