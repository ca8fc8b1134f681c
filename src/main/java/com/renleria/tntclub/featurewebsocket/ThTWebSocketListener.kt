package com.renleria.tntclub.featurewebsocket

import com.google.gson.Gson
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * Hands the voting name of each socket message (a SocketResponse, as JSON) to message, and the
 * socket's state to connection: true once open, false when it closes or fails. Text that is not
 * such a message (a heartbeat answer) is left out.
 */
class ThTWebSocketListener(
    private val message: ((String) -> Unit)?,
    private val connection: (Boolean) -> Unit
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        connection(true)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val name = runCatching { Gson().fromJson(text, SocketResponse::class.java)?.votingName }.getOrNull()
        name?.let { message?.invoke(it) }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        connection(false)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.e(t)
        connection(false)
    }
}
