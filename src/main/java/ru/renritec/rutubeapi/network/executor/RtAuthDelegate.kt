/*
 * Supplies a nullable auth token and a refresh hook that does nothing by default.
 */
package ru.renritec.rutubeapi.network.executor

public interface RtAuthDelegate {

    fun getAuthToken(): String?
    fun forceTokenRefresh() {}
}
