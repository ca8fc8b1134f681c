package tech.galvatix.player.downloader.pub.model

/**
 * Something that can be downloaded, known by its [id].
 */
interface DownloadableContent {
    val id: String
}
