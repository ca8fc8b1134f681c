package ru.eltebex.chat_sdk.domain

import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexMessage

/** The messages of this client (and signed-in user), oldest first, kept in the messages cache. */
interface ICachedMessagesInteractor {
    fun getMessages(): List<EltebexMessage>
    /** The server's history; the client's messages that it has not taken yet stay. */
    fun replaceAll(messages: List<EltebexMessage>): List<EltebexMessage>
    /** Adds a message, or replaces the one with its id or its client id. */
    fun put(message: EltebexMessage): List<EltebexMessage>
    fun remove(id: String): List<EltebexMessage>
}

class CachedMessagesInteractor(
    private val configuration: EltebexChatConfiguration,
    private val messagesRepository: IEltebexMessagesRepository,
    private val userInfoRepository: IUserInfoRepository
) : ICachedMessagesInteractor {

    private var messages: List<EltebexMessage>? = null

    /** One cache per client id and, for a signed-in user, per user. */
    private val cacheKey: String by lazy {
        userInfoRepository.getClientId() +
            (configuration.clientToken?.let { "_" + Integer.toHexString(it.hashCode()) } ?: "")
    }

    @Synchronized
    override fun getMessages(): List<EltebexMessage> =
        messages ?: messagesRepository.getMessages(cacheKey).also { messages = it }

    @Synchronized
    override fun replaceAll(messages: List<EltebexMessage>): List<EltebexMessage> {
        val taken = messages.mapNotNull { it.clientMessageId }.toSet()
        val pending = getMessages().filter { !it.isSent && it.clientMessageId !in taken }
        return save(messages + pending)
    }

    @Synchronized
    override fun put(message: EltebexMessage): List<EltebexMessage> {
        val others = getMessages().filterNot {
            (message.id != null && it.id == message.id) ||
                (message.clientMessageId != null && it.clientMessageId == message.clientMessageId)
        }
        return save(others + message)
    }

    @Synchronized
    override fun remove(id: String): List<EltebexMessage> = save(getMessages().filter { it.id != id })

    private fun save(list: List<EltebexMessage>): List<EltebexMessage> {
        val sorted = list.sortedBy { it.time }
        messages = sorted
        messagesRepository.saveMessages(cacheKey, sorted)
        return sorted
    }
}
