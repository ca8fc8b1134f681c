package ru.renritec.rutubeplayer.player.stats

import ru.renritec.rutubeapi.network.request.options.stat.BaseRtOptionsStat

/** How often a statistics pixel of the options may be sent. */
enum class CountMode {
    /** once */
    SINGLE_CALL,

    /** as many times as its count */
    EXACTLY,

    /** as many times as its count, without limit when the count is 0 */
    EXACTLY_OR_INDEFINITE
}

/**
 * The statistics events of the options ("stat" names), how often each is sent, and whether its
 * start and delay seconds are checked against the video progress.
 */
@Suppress("EnumEntryName")
enum class StatsEvent(val countMode: CountMode, val startDelayMatters: Boolean = false) {
    statload(CountMode.SINGLE_CALL),
    statstart(CountMode.SINGLE_CALL),
    statend(CountMode.SINGLE_CALL),
    statpause(CountMode.EXACTLY_OR_INDEFINITE),
    statresume(CountMode.EXACTLY_OR_INDEFINITE),
    statfirstQuartile(CountMode.SINGLE_CALL),
    statmiddle(CountMode.SINGLE_CALL),
    statthirdQuartile(CountMode.SINGLE_CALL),
    statfullscreen(CountMode.EXACTLY_OR_INDEFINITE),
    statexitFullscreen(CountMode.EXACTLY_OR_INDEFINITE),
    statchromecast(CountMode.EXACTLY_OR_INDEFINITE),
    statevent(CountMode.EXACTLY_OR_INDEFINITE, true),
    heartbeat(CountMode.EXACTLY_OR_INDEFINITE),
    watchtime(CountMode.EXACTLY_OR_INDEFINITE),
    adreceive(CountMode.EXACTLY_OR_INDEFINITE),
    adstart(CountMode.EXACTLY_OR_INDEFINITE),
    adsend(CountMode.EXACTLY_OR_INDEFINITE)
}

/** A statistics pixel scheduled for a second of the video; sent once. */
class ScheduleItem(val stat: BaseRtOptionsStat) {
    var isCalled: Boolean = false
        private set

    fun setCalled() {
        isCalled = true
    }
}
