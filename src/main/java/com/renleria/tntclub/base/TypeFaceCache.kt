/*
 * Loads roboto_medium.ttf from assets on the first get call, then returns the same Typeface from a
 * shared map on every later call, whatever context is passed.
 */
package com.renleria.tntclub.base

import android.content.Context
import android.graphics.Typeface

object TypeFaceCache {
    val cache = HashMap<String, Typeface>()
    fun get(context: Context): Typeface {
        return if (cache.containsKey("roboto_medium.ttf")) cache["roboto_medium.ttf"]!! else {
            val typeface = Typeface.createFromAsset(context.assets, "font/roboto_medium.ttf")
            cache["roboto_medium.ttf"] = typeface
            typeface
        }
    }
}
