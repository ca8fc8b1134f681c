package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Ad parameters passed to the player.
 *
 * @see [AdParameters.xmlEncoded] - encoding mode
 * @see [AdParameters.data] - data
 */
internal class AdParameters(
    /**
     * Encoding mode: whether the data is XML-encoded.
     */
    val xmlEncoded: Boolean?,

    /**
     * Raw parameter data.
     */
    val data: String
)
