package tech.galvatix.player.internal.feature.ads.core.presentation.model

/**
 * Содержит список рекламы
 */
internal data class UiAdBuffet(
    val ads: List<UiAdvert>
)
