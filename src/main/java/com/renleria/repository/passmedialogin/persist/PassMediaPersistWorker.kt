/*
 * Saves and reads one timestamp in the app's default shared preferences. Saving records the
 * current wall-clock time in milliseconds.
 */
package com.renleria.repository.passmedialogin.persist

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PassMediaPersistWorker(private val context: Context) {

    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        private const val KEY_COOKIES_TIMESTAMP = "key_cookies_timestamp"
    }

    fun putCookiesTimestamp() {
        sharedPreferences.edit().putLong(KEY_COOKIES_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    /**
     * Returns 0 when no timestamp has been saved yet.
     */
    fun readCookiesTimestamp(): Long {
        return sharedPreferences.getLong(KEY_COOKIES_TIMESTAMP, 0)
    }
}
