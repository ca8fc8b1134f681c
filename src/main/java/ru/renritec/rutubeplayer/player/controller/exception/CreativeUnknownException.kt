package ru.renritec.rutubeplayer.player.controller.exception

/** An ad creative failed for another reason. */
class CreativeUnknownException : Exception("Creative error")
