package tech.galvatix.player.pub.config

import android.util.ArrayMap

/**
 * Подготовительный обьект перед использованием основной библиотеки
 */
data class ProviderConfig(
        val headers: ArrayMap<String, String>,
        val isProductionEnvironment: Boolean = true,
)
{
    /**
     * Each call to default() creates a new empty ArrayMap, so no two defaults share a mutable
     * headers map.
     */
    companion object {
        /**
         * Provides default config.
         * @return ProviderConfig with empty headers list and isProductionEnvironment = true.
         */
        @JvmStatic
        fun default() = ProviderConfig(ArrayMap())
    }
}
