/*
 * Network helpers. One wipes the WebView cookie store; the other reports the kind of active
 * connection through the system ConnectivityManager.
 */
package com.renleria.repository.utils

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import com.renleria.tntclub.domain.network.NetworkType
import com.renleria.tntclub.systemdata.ServiceManager

class NetworkUtils(private val serviceManager: ServiceManager) {

    fun clearCookies() {
        val cm = CookieManager.getInstance()
        // Passing null skips the completion callback; flush then writes the emptied store to disk.
        cm.removeAllCookies(null)
        cm.flush()
    }

    val getNetworkType: NetworkType
        get() {
            val cm = serviceManager.getSystemService<ConnectivityManager>(Context.CONNECTIVITY_SERVICE)
            // This is null when the service is missing or no network is active, and null maps to
            // DISABLE. Any other type besides Wi-Fi and mobile falls through to UNKNOWN.
            val type = cm?.activeNetworkInfo?.type

            // -1 means no network type
            return when {
                type != null && type == ConnectivityManager.TYPE_WIFI   -> NetworkType.WIFI
                type != null && type == ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
                type == null || type == -1                              -> NetworkType.DISABLE
                else                                                    -> NetworkType.UNKNOWN
            }
        }
}
