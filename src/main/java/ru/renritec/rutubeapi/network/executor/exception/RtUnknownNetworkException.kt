package ru.renritec.rutubeapi.network.executor.exception

/** A request that failed with a Throwable that is not an Exception. */
class RtUnknownNetworkException : Exception("Unknown network error")
