/*
 * Models connectivity as NotConnectedState or a connected state. Its hasInternet flag comes from
 * the INTERNET capability, or from isConnectedOrConnecting on the legacy path. hasInternet() is
 * false for anything not connected.
 */
package ru.renritec.rutubeapi.manager.connectivity

import android.net.NetworkCapabilities
import android.net.NetworkInfo

sealed class NetworkState {
    fun hasInternet(): Boolean = (this as? ConnectedState)?.hasInternet ?: false

    sealed class ConnectedState(val hasInternet: Boolean) : NetworkState() {
        data class Connected(val capabilities: NetworkCapabilities) :
            ConnectedState(
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            )

        data class ConnectedLegacy(val networkInfo: NetworkInfo) :
            ConnectedState(
                networkInfo.isConnectedOrConnecting,
            )
    }

    object NotConnectedState : NetworkState()
}
