/*
 * The calls a screen makes on the chat: add and remove listeners, connect and disconnect, read
 * cached messages, and send text or a file.
 */
package ru.eltebex.chat_sdk.domain

import android.net.Uri
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.IEltebexActionListener

/** The support chat, as a screen uses it. */
interface IEltebexChat {
    fun addActionListener(listener: IEltebexActionListener)
    fun removeActionListener(listener: IEltebexActionListener)
    fun connect()
    fun disconnect()
    fun getMessages(): List<EltebexMessage>
    fun sendMessage(text: String)
    fun sendFile(uri: Uri)
}
