package com.renleria.tntclub.featurewebsocket

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * Hands the socket's text messages to message and its state to connection: true once open, false
 * when it closes or fails.
 */
class ThTWebSocketListener(
    private val message: ((String) -> Unit)?,
    private val connection: (Boolean) -> Unit
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        connection(true)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        message?.invoke(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        connection(false)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.e(t)
        connection(false)
    }
}
