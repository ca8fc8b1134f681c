/*
 * Contract for a network state source: a current-state query, start and stop of update callbacks,
 * and an Observable of changes.
 */
package ru.renritec.rutubeapi.manager.connectivity.base

import io.reactivex.Observable
import ru.renritec.rutubeapi.manager.connectivity.NetworkState

interface IConnectivityProvider {
    fun getNetworkState(): NetworkState
    fun registerCallback()
    fun unregisterCallback()
    fun toObservable(): Observable<NetworkState>
}
