/*
 * Stores the client id and token as strings in a private SharedPreferences file named
 * "eltebex_chat_sdk".
 */
package ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration

import android.content.Context

/** The client's own settings: its id, made once per install, and the token the server gave it. */
interface IConfigurationLoader {
    fun loadClientId(): String?
    fun saveClientId(clientId: String)
    fun loadClientToken(): String?
    fun saveClientToken(token: String?)
}

class ConfigurationLoader(private val context: Context) : IConfigurationLoader {

    /**
     * Lazy, so the preferences file is opened only on first use.
     */
    private val prefs by lazy { context.getSharedPreferences("eltebex_chat_sdk", Context.MODE_PRIVATE) }

    override fun loadClientId(): String? = prefs.getString(CLIENT_ID, null)

    /**
     * apply updates the in-memory values at once and writes to disk later, so a load right after a
     * save sees the new value.
     */
    override fun saveClientId(clientId: String) = prefs.edit().putString(CLIENT_ID, clientId).apply()

    override fun loadClientToken(): String? = prefs.getString(CLIENT_TOKEN, null)

    /**
     * A null token removes the stored one, since SharedPreferences treats putString with null as a
     * removal.
     */
    override fun saveClientToken(token: String?) = prefs.edit().putString(CLIENT_TOKEN, token).apply()

    private companion object {
        const val CLIENT_ID = "clientId"
        const val CLIENT_TOKEN = "clientToken"
    }
}
