/*
 * Opens an OkHttp web socket to socketUrl carrying the d-session header, sends the text heartbeat
 * on a repeating timer, and closes the socket with code 1000. Each public method does nothing when
 * socketUrl is null or empty. The heartbeat task sends only while webSocket is non-null, so it
 * goes quiet after stopWebSocket.
 */
package com.renleria.tntclub.featurewebsocket

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import timber.log.Timber

class ThTWebSocketProvider(
    private val dSession: String,
    private val socketUrl: String?,
    private val socketListener: ThTWebSocketListener?,
    private val heartBeatPeriod: Long
) {

    private var webSocket: WebSocket? = null

    /**
     * One Timer for the provider's lifetime; every startHeartBeat call adds another task to it,
     * first run at once.
     */
    private val timer = Timer()

    private val socketOkHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(40, TimeUnit.SECONDS)
            .build()

    fun startHeartBeat() {
        if (!socketUrl.isNullOrEmpty())
            timer.schedule(object : TimerTask() {
                override fun run() {
                    Timber.tag("ThTWebSocket").d("timer send heartbeat")
                    webSocket?.send("heartbeat")
                }
            }, 0, heartBeatPeriod)
    }

    fun startWebSocket() {
        if (!socketUrl.isNullOrEmpty()) {
            Timber.tag("ThTWebSocket").d("start web socket")
            try {
                val client = OkHttpClient.Builder()
                    .build()
                webSocket = client.newWebSocket(
                    Request.Builder()
                        .url(socketUrl)
                        .addHeader("d-session", dSession)
                        .build(),
                    socketListener!!
                )
                socketOkHttpClient.dispatcher.executorService.shutdown()
            } catch (e: Exception) {
                Timber.tag("ThTWebSocket").e(e)
            }
        }
    }

    fun stopWebSocket() {

        if (!socketUrl.isNullOrEmpty())
            try {
                Timber.tag("ThTWebSocket").d("stop web socket")
                // Code 1000 is the WebSocket normal-closure status.
                webSocket?.close(1000, "close socket")
                webSocket = null
            } catch (e: Exception) {
                Timber.tag("ThTWebSocket").e("stop web socket exception - $e")
            }
    }
}
