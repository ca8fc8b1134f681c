package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod

/**
 * Outcome of fetching an advert: either a pod ready for the UI or the AdvertError that stopped it.
 */
internal sealed class AdvertResult {
    data class Success(val uiAdPod: UiAdPod) : AdvertResult()
    data class Error(val error: AdvertError) : AdvertResult()
}
