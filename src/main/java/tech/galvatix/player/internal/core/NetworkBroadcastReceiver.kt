/*
 * Forwards every Wi-Fi or connectivity broadcast to ConnectManager, which recomputes the status
 * and notifies only on change.
 */
package tech.galvatix.player.internal.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class NetworkBroadcastReceiver(private val connectManager: ConnectManager) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        connectManager.notifyNetworkConnectChanged(context)
    }
}
