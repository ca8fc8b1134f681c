package com.renleria.tntclub.utils

import android.graphics.Bitmap
import javax.inject.Singleton

/** Holds one bitmap in memory, handed from a screen to the next (the card to share). */
@Singleton
class MemoryCacheUtils {
    var bitmapFromMemoryCache: Bitmap? = null
}
