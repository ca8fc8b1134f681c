package ru.renritec.rutubeplayer.player.controller.exception

/** An ad creative answered with an HTTP error (0 and -1 are the SDKs' load and play errors). */
class CreativeInvalidResponseCodeException(val code: Int) : Exception("Creative response code $code")
