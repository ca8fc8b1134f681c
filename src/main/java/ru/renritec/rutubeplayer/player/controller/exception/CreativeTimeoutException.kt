package ru.renritec.rutubeplayer.player.controller.exception

/** An ad creative did not load in its time. */
class CreativeTimeoutException : Exception("Creative timeout")
