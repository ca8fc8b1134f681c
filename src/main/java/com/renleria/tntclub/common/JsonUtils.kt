/*
 * Reads a named JSON array field into strings; a missing, null or non-array field gives an empty
 * list.
 */
package com.renleria.tntclub.common

import com.google.gson.JsonObject

fun JsonObject.getList(name: String): List<String> {
    val res = mutableListOf<String>()
    if (has(name)) {
        if (!get(name).isJsonNull) {
            if (get(name).isJsonArray) {
                val jsonArray = getAsJsonArray(name)
                for (item in jsonArray) {
                    // Skips nulls, objects and nested arrays, and numbers become text, so [1, "a",
                    // null] gives ["1", "a"].
                    if (!item.isJsonNull && item.isJsonPrimitive) {
                        res.add(item.asString)
                    }
                }
            }
        }
    }
    return res
}
