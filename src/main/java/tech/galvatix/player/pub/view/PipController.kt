package tech.galvatix.player.pub.view

import android.os.Bundle

/**
 * Объект управления плеером в PiP.
 */
interface PipController {

    /**
     * Открыть плеер в PiP.
     */
    fun pipShow(bundle: Bundle? = null)

    /**
     * Убрать плеер в PiP.
     */
    fun pipHide()

    /**
     * Закрыть плеер в PiP.
     */
    fun pipClose()
}
