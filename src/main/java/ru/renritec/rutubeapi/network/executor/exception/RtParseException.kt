package ru.renritec.rutubeapi.network.executor.exception

/** A body that could not be parsed into the response. */
class RtParseException(cause: Throwable? = null) : Exception("Response parse error", cause)
