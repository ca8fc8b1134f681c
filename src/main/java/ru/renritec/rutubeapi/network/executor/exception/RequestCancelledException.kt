package ru.renritec.rutubeapi.network.executor.exception

/** The response of a request that was cancelled before it finished. */
class RequestCancelledException : Exception("Request cancelled")
