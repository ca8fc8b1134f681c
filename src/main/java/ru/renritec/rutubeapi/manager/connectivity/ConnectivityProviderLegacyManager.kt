/*
 * Reports network state on older connectivity APIs by listening for the system connectivity
 * broadcast and turning the chosen NetworkInfo into a NetworkState. subscribe registers the
 * receiver and unsubscribe removes it. In between, each broadcast picks a network, wraps it and
 * passes the result to dispatchChange from ConnectivityProviderBase. getNetworkState answers on
 * demand from the active network alone. The private constructor means instances come only from the
 * SingletonHolder companion.
 */
package ru.renritec.rutubeapi.manager.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import ru.renritec.rutubeapi.manager.connectivity.base.ConnectivityProviderBase
import ru.renritec.rutubeapi.utils.SingletonHolder

class ConnectivityProviderLegacyManager private constructor(private val context: Context) :
    ConnectivityProviderBase() {

    private val TAG by lazy { "ConnectivityProviderLegacyManager" }

    /**
     * Null when the service is missing or of another type; the receiver then relies on the
     * broadcast extra, and getNetworkState yields NotConnectedState.
     */
    val connectivityManager: ConnectivityManager? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val connectedNetwork = connectivityManager?.activeNetworkInfo
            val changedNetwork: NetworkInfo? =
                intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            val networkInfo: NetworkInfo?
            // Prefer the active network; use the broadcast's network when the two disagree
            when {
                connectedNetwork?.isConnectedOrConnecting == true -> {
                    networkInfo = connectedNetwork
                }
                // Reached only when an active network exists but is neither connected nor
                // connecting, so the broadcast network wins if its state differs. For example,
                // active down and extra up gives the extra.
                connectedNetwork != null && changedNetwork != null &&
                    connectedNetwork.isConnectedOrConnecting != changedNetwork.isConnectedOrConnecting -> {
                    networkInfo = changedNetwork
                }
                else -> {
                    // Here the two agree or one is missing; the active network is kept if present,
                    // even when down, otherwise the extra, otherwise null.
                    networkInfo = connectedNetwork ?: changedNetwork
                }
            }

            // Any non-null NetworkInfo becomes ConnectedLegacy, even a disconnected one, whose
            // hasInternet is then false; only null maps to NotConnectedState.
            when (networkInfo) {
                is NetworkInfo -> NetworkState.ConnectedState.ConnectedLegacy(
                    networkInfo
                )
                else -> NetworkState.NotConnectedState
            }.apply {
                dispatchChange(this)
            }
        }
    }

    override fun getNetworkState(): NetworkState = connectivityManager?.activeNetworkInfo
        ?.let { networkInfo ->
            NetworkState.ConnectedState.ConnectedLegacy(networkInfo)
        } ?: NetworkState.NotConnectedState

    override fun unsubscribe() {
        // Unregistering a receiver that is not registered throws; the error is logged and ignored,
        // so unsubscribe may run without a prior subscribe.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    override fun subscribe() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    companion object : SingletonHolder<ConnectivityProviderLegacyManager, Context>(
        ::ConnectivityProviderLegacyManager
    )
}
