package tech.galvatix.player.pub.provider.model

/**
 * Encrypted video content to play; see [DownloadableDrmContent].
 */
abstract class DrmContent : Content(), DownloadableDrmContent
