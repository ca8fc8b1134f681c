package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Общий интерфейс для ошибок вставки рекламы.
 */
internal interface AdvertError
