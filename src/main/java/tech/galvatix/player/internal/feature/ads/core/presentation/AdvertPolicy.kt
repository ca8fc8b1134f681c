package tech.galvatix.player.internal.feature.ads.core.presentation

import tech.galvatix.player.pub.component.advert.Advert

/**
 * This class determine the Advert policy.
 *
 * @property hasMidroll return true if has at least one midroll advert
 */
internal class AdvertPolicy(private val advertData: List<Advert>) {

    var preRollWasShown = false
    var midRollWasShown = false

    /**
     * Recomputed from advertData on every access. Names must match exactly, case included.
     */
    val hasMidroll get() = midrRolls.isNotEmpty()

    val hasPreRoll get() = preRollAdverts != null

    val midrRolls: List<Advert> get() = advertData.filter { it.name == "midroll" }

    /**
     * Only the first "preroll" entry is used; later ones are ignored.
     */
    val preRollAdverts: Advert? get() = advertData.find { it.name == "preroll" }
}
