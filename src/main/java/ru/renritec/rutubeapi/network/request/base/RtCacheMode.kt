/*
 * Lists the two cache modes a request can use, NONE and FULL.
 */
package ru.renritec.rutubeapi.network.request.base

enum class RtCacheMode {
    NONE,

    /*
    Полное кэширование.
     */
    FULL
}
