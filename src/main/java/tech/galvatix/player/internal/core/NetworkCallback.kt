/*
 * Turns network-available and network-lost callbacks into ConnectManager status rechecks, using
 * the manager's stored context because these callbacks carry none.
 */
package tech.galvatix.player.internal.core

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkCallback(private val connectManager: ConnectManager) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        connectManager.notifyNetworkConnectChanged(connectManager.context)
    }

    override fun onLost(network: Network) {
        connectManager.notifyNetworkConnectChanged(connectManager.context)
    }
}
