package tech.galvatix.player.pub.component.advert

/**
 * An advert slot of the content (preroll, midroll, ...) with the template of its VAST url.
 */
interface Advert {
    val name: String
    val urlTemplate: String

    /** Seconds to wait for the VAST xml; null means the default. */
    val xmlTimeout: Double?

    /** Seconds to wait for the advert media; null means the default. */
    val adTimeout: Double?
}
