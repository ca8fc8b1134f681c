/*
 * Sealed set of failure kinds, each wrapping its cause; server errors also keep the optional URL.
 */
package com.renleria.tntclub.screens.voting_new

sealed class TntClubError {
    class ServerError(val url: String?, val t: Throwable) : TntClubError()
    class TimeoutError(val t: Throwable) : TntClubError()
    class ConnectionError(val t: Throwable) : TntClubError()
    class UnknownError(val t: Throwable) : TntClubError()
}
