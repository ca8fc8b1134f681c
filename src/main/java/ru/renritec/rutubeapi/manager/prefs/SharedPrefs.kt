/*
 * Supplies an install identifier that persists across launches and a session identifier that is
 * new for each instance.
 */
package ru.renritec.rutubeapi.manager.prefs

import android.content.Context
import android.preference.PreferenceManager
import java.util.UUID
import ru.renritec.rutubeapi.utils.SingletonHolder

open class SharedPrefs private constructor(context: Context) {

    val installUUID: String
    val sessionUUID: String
    companion object : SingletonHolder<SharedPrefs, Context>({ SharedPrefs(it) }) {
        fun test(): String {
            return "fghfgh"
        }
    }

    private val INSTALL_UUID = "INSTALL_UUID";

    init {


        val prefs = context.getSharedPreferences("Renritec.SharedPreferences", Context.MODE_PRIVATE)
        val prefsOld = context.getSharedPreferences("ru.renritec.app", Context.MODE_PRIVATE)
        // The install UUID is looked up in the current file, then in the older file, then under
        // the deviceId key of the default preferences.
        var uuid = prefs.getString(INSTALL_UUID, null)
        if (uuid == null) uuid = prefsOld.getString(INSTALL_UUID, null)
        if (uuid == null) uuid = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("deviceId", null)

        if (uuid ==null) {
            uuid = UUID.randomUUID().toString()
            // Only a newly generated UUID is saved; a value found in an older store is not copied
            // into the current file.
            prefs.edit().putString(INSTALL_UUID, uuid).apply()
        }

        installUUID = uuid!!
        sessionUUID = UUID.randomUUID().toString()
    }
}
