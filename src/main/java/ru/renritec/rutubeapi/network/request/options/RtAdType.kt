package ru.renritec.rutubeapi.network.request.options

/** Ad slots of the options' advert list; names are matched upper-cased ("midroll2" is MIDROLL). */
enum class RtAdType {
    PREROLL,
    MIDROLL,
    POSTROLL,
    PAUSEROLL,
    PAUSEBANNER;

    /** Every slot the list names is one the player can show. */
    fun isSupported(): Boolean = true
}
