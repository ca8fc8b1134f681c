package tech.galvatix.player.pub

/**
 * Объект, содержащий данные об окружении текущего модуля
 */
object UmaEnvironment {

    /**
     * Актуальная версия модуля.
     */
    const val version: String = "4.2.0"
}
