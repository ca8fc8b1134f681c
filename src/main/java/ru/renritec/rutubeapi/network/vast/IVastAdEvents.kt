package ru.renritec.rutubeapi.network.vast

/** Playback events of a VAST media creative, as the player reports them. */
interface IVastAdEvents {
    fun onAdReadyForPlay()

    fun onAdProgress(position: Long, duration: Long)

    fun onErrorLoading(error: Exception?)

    fun onBufferingProgress(progress: Float)
}
