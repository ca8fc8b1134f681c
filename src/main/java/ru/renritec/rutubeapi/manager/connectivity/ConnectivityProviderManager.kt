/*
 * Reports network state through ConnectivityManager's network callback API. subscribe registers a
 * callback for a default NetworkRequest. Capability changes are dispatched as Connected with the
 * new capabilities, while a lost network triggers a fresh lookup. getNetworkState reads the active
 * network's capabilities and gives NotConnectedState when the manager, the active network or its
 * capabilities are missing.
 */
package ru.renritec.rutubeapi.manager.connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ru.renritec.rutubeapi.manager.connectivity.base.ConnectivityProviderBase
import ru.renritec.rutubeapi.utils.SingletonHolder

class ConnectivityProviderManager private constructor(private val connectivityManager: ConnectivityManager?) :
    ConnectivityProviderBase() {

    private val TAG by lazy { "ConnectivityProviderManager" }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            dispatchChange(NetworkState.ConnectedState.Connected(capabilities))
        }

        // Another network may still be active after a loss, so the state is read again instead of
        // assuming disconnection.
        override fun onLost(network: Network) {
            dispatchChange(getNetworkState())
        }

    }

    /**
     * Silences the lint check on the API level of activeNetwork.
     */
    @SuppressLint("NewApi")
    override fun getNetworkState(): NetworkState {
        return connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }
            ?.let { NetworkState.ConnectedState.Connected(it) }
            ?: NetworkState.NotConnectedState
    }

    override fun subscribe() {
        // Registration failures are printed and swallowed, so subscribe does not throw a
        // RuntimeException to its caller.
        try {
            connectivityManager?.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun unsubscribe() {
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object : SingletonHolder<ConnectivityProviderManager, ConnectivityManager?>(
        ::ConnectivityProviderManager
    )
}
