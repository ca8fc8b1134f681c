/*
 * Pairs each channel kind with a URL path fragment and a subscription path, and picks a kind by
 * the first fragment that a URL contains.
 */
package ru.renritec.rutubeapi.network.utils

enum class ChannelType(val suffix: String, val subscriptionSuffix: String) {
    USER_CHANNEL("video/person", "subscription/card/userchannel/"),
    TV_SHOW("metainfo/tv", "subscription/card/tv/"),
    PERSON("metainfo/person", "subscription/card/person/"),
    /**
     * An empty suffix is contained in every string, so any URL that matches no earlier entry
     * resolves to PLAYLIST.
     */
    PLAYLIST("", "subscription/card/tv/");

    companion object {
        fun getChannelType(url: String): ChannelType? {
            for (type in values()) {
                if (url.contains(type.suffix)) {
                    return type
                }
            }
            return null
        }
    }
}
