package tech.galvatix.player.pub.provider.model

import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.pub.config.ProviderConfig

/**
 * Content of the video platform by its [id]: its options, streams and track info are fetched
 * with [providerConfig], or with the player config's one when it is null.
 */
open class UmaInputContent(
    override val id: String,
    val providerConfig: ProviderConfig? = null
) : InputContent, DownloadableContent
