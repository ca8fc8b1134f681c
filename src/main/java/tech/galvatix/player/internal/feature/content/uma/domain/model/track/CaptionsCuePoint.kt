package tech.galvatix.player.internal.feature.content.uma.domain.model.track

/**
 * The point of the track (in seconds) where its captions cue point is.
 */
class CaptionsCuePoint(val timeSec: Int)
