package ru.eltebex.chat_sdk.entity

/**
 * A chat message. [id] is the server's; a message that the client sent and the server has not yet
 * taken has none, only the [clientMessageId] that the client gave it.
 */
data class EltebexMessage(
    val id: String?,
    val clientMessageId: String?,
    val text: String?,
    val file: EltebexFile?,
    val fromClient: Boolean,
    val authorName: String?,
    val time: Long
) {
    val isSent: Boolean get() = id != null
}
