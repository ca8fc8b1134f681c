package tech.galvatix.player.pub.view

/**
 * Controls the advert that is playing.
 */
interface AdvertPlayerController {

    fun play()

    fun pause()

    /** Skips every advert of the current pod. */
    fun skipAll()

    /** Turns adverts off. */
    fun disableAll()
}
