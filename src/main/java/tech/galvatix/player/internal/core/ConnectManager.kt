/*
 * Tracks whether the device is on Wi-Fi or Ethernet, or on a VPN while the Wi-Fi radio is on (API
 * 29 and above), and tells registered listeners when that answer flips. The status is recomputed
 * from ConnectivityManager each time: NetworkCapabilities of the active network on API 29 and
 * above, the deprecated NetworkInfo below. Change events arrive through NetworkCallback on newer
 * systems or NetworkBroadcastReceiver on older ones, and both funnel into
 * notifyNetworkConnectChanged, which remembers the last value sent. The constructor records the
 * initial status before any listener can be added, so listeners hear only later changes and must
 * call isWifiOrEthernet for the starting state.
 */
package tech.galvatix.player.internal.core

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.IntDef
import androidx.annotation.RequiresApi

class ConnectManager(internal val context: Context) {

    companion object {
        const val NONE = 0
        const val WIFI = 1
        const val CELLULAR = 2
        const val VPN = 3

        /**
         * Marks getConnectType's return so lint can check that only these four values are used.
         */
        @IntDef(NONE, WIFI, CELLULAR, VPN)
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ConnectType
    }

    /**
     * Created on first use, so on API 29 and above the receiver is never built.
     */
    private val networkBroadcastReceiver by lazy {
        NetworkBroadcastReceiver(
            this
        )
    }

    private val networkCallback by lazy { NetworkCallback(this) }

    /**
     * Guards against registering twice, and against unregistering something that was never
     * registered, which the platform rejects.
     */
    private var isReceiverRegistered = false
    private val listeners = mutableListOf<WifiChangeListener>()

    /**
     * Null only until the init block runs, so the first computation always counts as a change.
     */
    private var lastSendValue: Boolean? = null

    init {
        notifyNetworkConnectChanged(context)
    }

    /**
     * Returns false when there is no active network. A VPN counts only if the Wi-Fi radio is
     * switched on, which does not prove the VPN actually runs over Wi-Fi.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getNetworkCapabilitiesLimitedStatus(connectivityManager: ConnectivityManager): Boolean {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return networkCapabilities?.let {
            val isVpnWithWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                    isWifiEnabled(context)

            val isWifiOrEthernet =
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

            isVpnWithWifi || isWifiOrEthernet
        } ?: false
    }

    /**
     * VPN is not considered here; only connected Wi-Fi or Ethernet networks count.
     */
    @Suppress("DEPRECATION")
    private fun getNetworkInfoLimitedStatus(connectivityManager: ConnectivityManager): Boolean {
        val limitedWifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val limitedEthernetInfo =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)

        return limitedWifiInfo?.isConnected == true ||
                limitedEthernetInfo?.isConnected == true
    }

    private fun getWifiOrEthernetStatus(context: Context): Boolean =
        with(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                getNetworkCapabilitiesLimitedStatus(this)
            else
                getNetworkInfoLimitedStatus(this)
        }

    @Suppress("DEPRECATION")
    private fun initNetworkListenerFor19(context: Context): IntentFilter {
        val netStateFilter = IntentFilter()
        netStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        netStateFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkBroadcastReceiver, netStateFilter)
        return netStateFilter
    }

    /**
     * A request listing several transports matches a network that has any one of them. On these
     * callbacks, listeners run on the ConnectivityManager callback thread rather than the main
     * thread.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun initNetworkListenerFor30(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkRequestBuilder =
            NetworkRequest.Builder().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            }

        connectivityManager.registerNetworkCallback(
            networkRequestBuilder.build(), networkCallback
        )
    }

    /**
     * Reports whether the radio is enabled, not whether it is connected; a missing WifiManager
     * counts as false.
     */
    private fun isWifiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(
            Context.WIFI_SERVICE
        ) as? WifiManager)
            ?.isWifiEnabled
            ?: false

    /**
     * For example, going from false to true calls every listener once with true, while a true
     * reading when true was last sent calls none.
     */
    internal fun notifyNetworkConnectChanged(context: Context) {
        val currentValue = getWifiOrEthernetStatus(context)

        // notify listeners only when the status actually changes
        if (lastSendValue != currentValue) {
            lastSendValue = currentValue
            listeners.forEach {
                it.onNetworkConnectChanged(currentValue)
            }
        }
    }

    /**
     * The checks are ordered, so a network that reports both Wi-Fi and VPN transports yields WIFI.
     * Ethernet matches no branch and yields NONE, even though isWifiOrEthernet treats it as true.
     */
    @Suppress("DEPRECATION")
    fun getConnectType(): @ConnectType Int {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager?.run {
                getNetworkCapabilities(activeNetwork)
            } ?: return NONE

            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> VPN
                else -> NONE
            }
        } else {
            // A missing manager or no active network returns NONE before the type mapping.
            val connectionType = connectivityManager?.activeNetworkInfo?.type ?: return NONE
            return when (connectionType) {
                ConnectivityManager.TYPE_MOBILE -> CELLULAR
                ConnectivityManager.TYPE_WIFI -> WIFI
                ConnectivityManager.TYPE_VPN -> VPN
                else -> NONE
            }
        }
    }

    /**
     * Safe to call repeatedly; only the first call after construction or after unregisterReceivers
     * registers anything.
     */
    fun registerReceivers() {
        if (isReceiverRegistered) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            initNetworkListenerFor30(context)
        } else {
            initNetworkListenerFor19(context)
        }

        isReceiverRegistered = true
    }

    /**
     * Must run on the same SDK branch and context used for registration, so the same callback or
     * receiver object is removed.
     */
    fun unregisterReceivers() {
        if (!isReceiverRegistered) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkBroadcastReceiver)
        }

        isReceiverRegistered = false
    }

    /**
     * Duplicates are not filtered, so adding the same listener twice makes it get called twice per
     * change.
     */
    fun addListener(wifiChangeListener: WifiChangeListener) {
        listeners.add(wifiChangeListener)
    }

    /**
     * Queries the system directly instead of returning lastSendValue, so it works before any
     * receiver is registered.
     */
    fun isWifiOrEthernet() = getWifiOrEthernetStatus(context)

    interface WifiChangeListener {
        fun onNetworkConnectChanged(isWifiOrEthernet: Boolean)
    }
}
