package tech.galvatix.player.internal.feature.downloading.other.data

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

/**
 * The finished downloads of other content (not videos), kept in the player's database.
 */
internal interface DownloadRepositoryDb {

    fun getAllDownloadedInfo(): List<DownloadedInfo>

    fun getDownloadedInfo(uri: Uri): DownloadedInfo?

    fun getDownloadedInfo(id: String): DownloadedInfo?

    /** Keeps a finished download at [filePath]; false when it could not be saved. */
    fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean

    /** Forgets every download; returns how many there were. */
    fun deleteDownloads(): Int
}
