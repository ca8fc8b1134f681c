/*
 * Caches a client's chat as a JSON file. Messages are turned back into the server's
 * MessageResponse form and written through the file loader, then read back and converted on the
 * next start.
 */
package ru.eltebex.chat_sdk.data.repository.messages

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponse
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexMessage

/** The chat's message cache, shown before the server answers; the host may hand in its own. */
interface IEltebexMessagesRepository {
    fun getMessages(clientId: String): List<EltebexMessage>
    fun saveMessages(clientId: String, messages: List<EltebexMessage>)
}

/** Keeps the messages of one desk channel and client in a JSON file. */
class MessagesRepository(
    private val context: Context,
    private val gson: Gson,
    private val fileLoader: IFileLoader,
    private val configuration: EltebexChatConfiguration,
    private val messageResponseConverter: MessageResponseConverter
) : IEltebexMessagesRepository {

    /**
     * One file per app, company, channel and client, e.g. package p, company c, channel k and
     * client u give p_c_k_u.json, so switching channel or client never mixes histories.
     */
    private fun fileName(clientId: String) =
        "${context.packageName}_${configuration.companyId}_${configuration.channelId}_$clientId.json"

    override fun getMessages(clientId: String): List<EltebexMessage> {
        // A missing file means an empty history; a file holding JSON null also gives an empty
        // list.
        val json = fileLoader.read(fileName(clientId)) ?: return emptyList()
        val stored: List<MessageResponse>? = gson.fromJson(json, object : TypeToken<List<MessageResponse>>() {}.type)
        return stored.orEmpty().map(messageResponseConverter::convert)
    }

    override fun saveMessages(clientId: String, messages: List<EltebexMessage>) {
        // Each save replaces the whole file with the list in the order given; nothing is merged
        // with what was stored.
        fileLoader.write(fileName(clientId), gson.toJson(messages.map(messageResponseConverter::revert)))
    }
}
