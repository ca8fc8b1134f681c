package ru.renritec.rutubeapi.network.vast.exception

/** A VAST request chain that ended without a playable ad. */
class UnknownVastException : Exception("Unknown VAST error")
