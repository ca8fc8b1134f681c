package ru.renritec.rutubeapi.network.vast.exception

/** A VAST request chain that ended without a playable ad. */
class VastNoAdException : Exception("VAST has no ad")
