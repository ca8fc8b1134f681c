package ru.renritec.rutubeplayer.player.controller.ads.google

/**
 * Слушатель ошибок при воспроизведении рекламы
 */
interface GoogleImaAdProgressListener {

    /**
     * Ad loading failure, kept apart from playback errors reported by onError.
     */
    fun onLoadError()

    /**
     * Ошибка воспроизведения
     */
    fun onError()

}
