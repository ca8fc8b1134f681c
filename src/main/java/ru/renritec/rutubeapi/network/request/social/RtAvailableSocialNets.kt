package ru.renritec.rutubeapi.network.request.social

/** Social networks an account can be linked to; names are the server's values. */
@Suppress("EnumEntryName")
enum class RtAvailableSocialNets {
    vk,
    facebook
}
