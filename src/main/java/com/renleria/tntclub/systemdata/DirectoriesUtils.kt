/*
 * Gives the held context's cache directory path as a string.
 */
package com.renleria.tntclub.systemdata

import android.content.Context

class DirectoriesUtils(val context: Context) {

    val cacheDir: String
        get() {
            return context.cacheDir.toString()
        }

}
