package tech.galvatix.player.internal.feature.notification

/**
 * Класс для конфигурирования отображения нотификации текущего контента.
 *
 * @property iconResId Идентификатор ресурса иконки нотификации.
 * @property activityClass [Class] класс [Activity], который будет открываться при нажатии на нотификацию
 */
data class NotificationConfig(
    internal val iconResId: Int,
    internal val activityClass: Class<*>
)
