package tech.galvatix.player.pub

import androidx.annotation.IntDef

/**
 * Контекст вызова метода полноэкранного режима
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
@IntDef(FullscreenInitiator.USER, FullscreenInitiator.PROGRAM, FullscreenInitiator.UNKNOWN, FullscreenInitiator.PICTURE_IN_PICTURE)
annotation class FullscreenInitiator {

    /**
     * Values do not follow the IntDef order: PICTURE_IN_PICTURE is 1 and PROGRAM is 2, so compare
     * by constant, not position.
     */
    companion object {

        /**
         * Действие инициировано пользователем
         */
        const val USER = 0

        /**
         * Действие инициировано приложением
         */
        const val PROGRAM = 2

        /**
         * Действие инициировано неизвестно кем
         */
        const val UNKNOWN = -1

        /**
         * Действие инициировано уходом в режим приложение в режиме картинка в картинке.
         */
        const val PICTURE_IN_PICTURE = 1
    }
}
