package tech.galvatix.player.internal.feature.quality.data

/**
 * @param auto - form of string representation of automatic quality mode
 */
internal open class QualityFormat(open val auto: String)
