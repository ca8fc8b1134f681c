/*
 * Holds one socket session. The listener it builds forwards messages to socketMessageListener and
 * reports connection changes to handleSocketConnection, which records isSocketConnected and starts
 * the provider's heartbeat on each connect.
 */
package com.renleria.tntclub.featurewebsocket

class ThTWebSocketController(
    private val dSession: String,
    private val url: String?,
    private val socketMessageListener: ((String) -> Unit)?
) {
    /**
     * Milliseconds between heartbeats, so 100000 gives one every 100 seconds.
     */
    private val heartBeatPeriod: Long = 100000

    private val listener: ThTWebSocketListener
    private val provider: ThTWebSocketProvider

    var isSocketConnected = false
        private set

    init {
        listener = ThTWebSocketListener(
            message = socketMessageListener,
            connection = { handleSocketConnection(it) }
        )
        provider = ThTWebSocketProvider(
            dSession = dSession,
            socketUrl = url,
            socketListener = listener,
            heartBeatPeriod = heartBeatPeriod
        )
    }

    private fun handleSocketConnection(isConnected: Boolean) {
        this.isSocketConnected = isConnected
        if (isConnected) provider.startHeartBeat()
    }

    fun startSocket() {
        provider.startWebSocket()
    }

    fun stopSocket() {
        provider.stopWebSocket()
    }
}
