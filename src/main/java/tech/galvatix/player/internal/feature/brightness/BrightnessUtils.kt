package tech.galvatix.player.internal.feature.brightness

/**
 * Bit flags that can be combined: 0x3 enables both brightness change and the indicator.
 */
internal object BrightnessUtils {
    /**
     * Флаг, сигнализирующий о том, нужно ли изменять яркость в плеере
     */
    const val CHANGE_BRIGHTNESS = 0x1

    /**
     * Флаг, сигнализирующий о том, нужно ли отображать индикатор
     */
    const val INDICATOR = 0x2

    /**
     * Вспомогательный метод для получения информации о том, нужен индикатор или нет.
     */
    fun Int.hasIndicator(): Boolean = (this and INDICATOR) == INDICATOR
}
