/*
 * Wraps an OkHttp websocket as an Rx stream and remembers the newest socket so send can write to
 * it. open builds the url and connects, then turns the listener's callbacks into Opened, Frame and
 * Closed events. Disposing the stream closes that socket.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.socket

import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.eltebex.chat_sdk.data.repository.api.loader.SocketFrame
import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory

/** The chat server's websocket: frames in as [SocketEvent]s, JSON out. */
class SocketApi(
    private val gson: Gson,
    private val eltebexOkHttpClientFactory: EltebexOkHttpClientFactory
) {

    sealed class SocketEvent {
        object Opened : SocketEvent()
        class Frame(val frame: SocketFrame) : SocketEvent()
        object Closed : SocketEvent()
    }

    /**
     * Shared by open and send; volatile because it is set on the subscribing thread and read by
     * whichever thread calls send.
     */
    @Volatile
    private var socket: WebSocket? = null

    /** Opens [serverUrl]/ws with the query; disposing closes the socket. */
    fun open(serverUrl: String, query: Map<String, String?>): Observable<SocketEvent> = Observable.create { emitter ->
        val url = "${serverUrl.trimEnd('/')}/ws".toHttpUrl().newBuilder().apply {
            // The url is the server url without trailing slashes plus "/ws", so ".../chat/" and
            // ".../chat" both give ".../chat/ws". Null values are skipped, e.g. a connection
            // without a client token sends no clientToken parameter.
            query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value) }
        }.build()
        val webSocket = eltebexOkHttpClientFactory.create().newWebSocket(
            Request.Builder().url(url).build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    emitter.onNext(SocketEvent.Opened)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    emitter.onNext(SocketEvent.Frame(gson.fromJson(text, SocketFrame::class.java)))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // Answering the server's close with the normal closure code completes the
                    // close handshake, which is what leads OkHttp to call onClosed.
                    webSocket.close(1000, null)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    // A clean close emits Closed and then completes the stream.
                    emitter.onNext(SocketEvent.Closed)
                    emitter.onComplete()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // tryOnError does not throw when the stream is already disposed, so a failure
                    // that arrives after disposal is dropped.
                    emitter.tryOnError(t)
                }
            })
        socket = webSocket
        emitter.setCancellable {
            webSocket.close(1000, null)
            // Clears the field only if it still holds this socket, so disposing an older stream
            // does not drop a newer connection.
            if (socket === webSocket) socket = null
        }
    }

    /** False when no socket is open or the frame could not be queued. */
    fun send(payload: Any): Boolean = socket?.send(gson.toJson(payload)) ?: false
}
