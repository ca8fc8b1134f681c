package ru.renritec.rutubeplayer.player.controller.exception

/** The video could not be loaded for a network or unknown reason. */
class UnknownNetworkException : Exception("Network error")
