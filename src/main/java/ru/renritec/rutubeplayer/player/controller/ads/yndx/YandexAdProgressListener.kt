/*
 * Callbacks that report ad load, playback outcome and content-pause requests to the controller.
 */
package ru.renritec.rutubeplayer.player.controller.ads.yndx

interface YandexAdProgressListener {
    fun onComplete()
    fun onError()
    fun onLoadSuccess()
    fun onLoadError()
    fun onPauseContentVideo()
}
