/*
 * Maps messages and files between the server's JSON classes and the chat's entities, in both
 * directions, for the socket, the upload answer and the on-disk cache.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader

import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.chat_sdk.entity.EltebexMessage

/** Server messages to chat messages and back (the cache keeps the server's form). */
class MessageResponseConverter {

    /**
     * Any author other than "operator", null included, counts as the client; a missing time
     * becomes 0, so the history sort puts that message first.
     */
    fun convert(response: MessageResponse): EltebexMessage = EltebexMessage(
        id = response.id,
        clientMessageId = response.clientMessageId,
        text = response.text,
        file = response.file?.let(::convertFile),
        fromClient = response.author != "operator",
        authorName = response.authorName,
        time = response.time ?: 0L
    )

    fun convertFile(response: FileResponse): EltebexFile? {
        // A file without a url is dropped; one without a name takes the url's last segment, e.g. a
        // url ending in /docs/plan.pdf gives plan.pdf.
        val url = response.url ?: return null
        return EltebexFile(response.name ?: url.substringAfterLast('/'), url, response.mimeType, response.size ?: 0L)
    }

    /**
     * Writes "client" for client messages, which convert reads back as fromClient, so a cached
     * message keeps its side.
     */
    fun revert(message: EltebexMessage): MessageResponse = MessageResponse(
        message.id,
        message.clientMessageId,
        message.text,
        message.file?.let(::revertFile),
        if (message.fromClient) "client" else "operator",
        message.authorName,
        message.time
    )

    fun revertFile(file: EltebexFile): FileResponse = FileResponse(file.name, file.url, file.mimeType, file.size)
}
