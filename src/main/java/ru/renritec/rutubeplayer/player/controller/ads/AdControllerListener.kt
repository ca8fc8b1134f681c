package ru.renritec.rutubeplayer.player.controller.ads

import ru.renritec.rutubeapi.network.vast.IVastAdEvents

/** What an ad controller reports to the player controller about the ad it shows. */
interface AdControllerListener : IVastAdEvents {
    fun onAdStarted()

    /** The ad ended: skipped or played out with a null error, or failed with one. */
    fun onAdFinished(error: Exception?)

    fun goToUrl(url: String)

    fun onDurationLeftChanged(durationLeftMillis: Long)
}
