package tech.galvatix.player.internal.feature.caption

/**
 * Told when a caption track failed to load; [captionTitle] is the track's label, null when it has
 * none.
 */
internal interface CaptionErrorLoadListener {

    fun onCaptionLoadError(captionTitle: String?)
}
