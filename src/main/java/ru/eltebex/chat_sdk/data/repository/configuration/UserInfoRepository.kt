/*
 * Hands out this install's client id and the server's client token, both kept by the configuration
 * loader.
 */
package ru.eltebex.chat_sdk.data.repository.configuration

import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.IConfigurationLoader
import java.util.UUID

interface IUserInfoRepository {
    /** This install's client id; made on first use. */
    fun getClientId(): String
    fun getClientToken(): String?
    fun saveClientToken(token: String)
}

class UserInfoRepository(private val configurationLoader: IConfigurationLoader) : IUserInfoRepository {

    /**
     * Synchronized so two first calls at once cannot each create and save a different random id;
     * later calls return the saved id.
     */
    @Synchronized
    override fun getClientId(): String =
        configurationLoader.loadClientId() ?: UUID.randomUUID().toString().also(configurationLoader::saveClientId)

    override fun getClientToken(): String? = configurationLoader.loadClientToken()

    override fun saveClientToken(token: String) = configurationLoader.saveClientToken(token)
}
