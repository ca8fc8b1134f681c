package ru.eltebex.chat_sdk.data.repository.api.loader

import ru.eltebex.chat_sdk.entity.EltebexMessage

/** The history that the server sends on connecting, oldest first. */
class InitChatResponseConverter(private val messageResponseConverter: MessageResponseConverter) {

    fun convert(response: InitChatResponse): List<EltebexMessage> =
        response.messages.orEmpty().map(messageResponseConverter::convert).sortedBy { it.time }
}
