package tech.galvatix.player.pub.provider.model

/**
 * An input that already holds its [content] (an uri to play), loaded without the video platform.
 */
open class DefaultInputContent(val content: Content) : InputContent
