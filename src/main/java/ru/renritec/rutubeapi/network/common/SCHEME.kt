package ru.renritec.rutubeapi.network.common

/** URL schemes of an endpoint; the name is written into the URL as is. */
@Suppress("EnumEntryName")
enum class SCHEME {
    http,
    https
}
