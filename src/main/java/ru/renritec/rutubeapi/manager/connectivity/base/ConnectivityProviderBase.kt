/*
 * Spreads network state changes to listeners and picks a platform-specific provider. Subclasses
 * implement subscribe and unsubscribe, which registerCallback and unregisterCallback call through
 * to. Subclasses report each change with dispatchChange, and listeners receive it from the stream
 * returned by toObservable. getInstance returns the ConnectivityManager-based provider on API 23
 * (M) and above, and the legacy provider, built from the context, on older versions.
 */
package ru.renritec.rutubeapi.manager.connectivity.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.renritec.rutubeapi.manager.connectivity.ConnectivityProviderLegacyManager
import ru.renritec.rutubeapi.manager.connectivity.ConnectivityProviderManager
import ru.renritec.rutubeapi.manager.connectivity.NetworkState

abstract class ConnectivityProviderBase : IConnectivityProvider {

    /**
     * A PublishRelay does not replay, so a subscriber only sees states dispatched after it
     * subscribes.
     */
    private val relay: PublishRelay<NetworkState> = PublishRelay.create()

    fun dispatchChange(state: NetworkState) {
        relay.accept(state)
    }

    override fun registerCallback() {
        subscribe()
    }

    override fun unregisterCallback() {
        unsubscribe()
    }

    abstract protected fun subscribe()
    abstract protected fun unsubscribe()

    override fun toObservable(): Observable<NetworkState> {
        // hide() keeps callers from casting the stream back to the relay and pushing states into
        // it.
        return relay.hide()
    }

    companion object {

        fun getInstance(context: Context): IConnectivityProvider {

            // as? yields null when the service is unavailable, and that null is passed on to the
            // provider.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectivityProviderManager.getInstance(connectivityManager)
            } else {
                ConnectivityProviderLegacyManager.getInstance(context)
            }
        }
    }
}
