/*
 * Outcome of a VAST fetch: either the validated Vast, or an AdvertError with optional error URLs
 * to report.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast

internal sealed class VastResult {
    data class Success(val vast: Vast) : VastResult()
    data class Error(val error: AdvertError, val urls: List<String>?) : VastResult()
}
