package ru.renritec.rutubeapi.network.vast.exception

/** A VAST request answered with a code outside 200..204. */
class VastInvalidResponseCodeException(val code: Int) : Exception("VAST response code $code")
