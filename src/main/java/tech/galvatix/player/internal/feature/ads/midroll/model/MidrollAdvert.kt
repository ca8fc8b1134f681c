/*
 * Copies the settings of a nullable Advert into one holder when it is built, and a null advert
 * leaves every property null.
 */
package tech.galvatix.player.internal.feature.ads.midroll.model

import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert

internal class MidrollAdvert(advert: Advert?) {
    val name: String? = advert?.name
    val urlTemplate: String? = advert?.urlTemplate
    /**
     * Only start is a var, so it can be reassigned after construction, while the other properties
     * keep their first values.
     */
    var start: Double? = advert?.start
    val count: Int? = advert?.count
    val delay: Double? = advert?.delay
    val onlyFire: Boolean? = advert?.onlyFire
    val xmlTimeout: Double? = advert?.xmlTimeout
    val adTimeout: Double? = advert?.adTimeout
}
