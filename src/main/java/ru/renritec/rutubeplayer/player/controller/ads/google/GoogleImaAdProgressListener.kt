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

    /** The ad's impression: it started playing. */
    fun onStart() {}

    /** The ad ended, skipped by the user or played out. */
    fun onFinished(skipped: Boolean) {}

    fun onClick() {}

}
