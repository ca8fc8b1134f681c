/*
 * Wraps DownloadRepositoryDbImpl with a lazily filled in-memory copy of all stored records. The
 * first getAllDownloadedInfo call loads the list, and a successful save or a delete that removed
 * rows clears it so the next call reloads from the database.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

internal class CachedDownloadRepositoryDb(private val repositoryDb: DownloadRepositoryDbImpl) :
    DownloadRepositoryDb {

    private var cachedDownloads: MutableList<DownloadedInfo>? = null

    override fun getAllDownloadedInfo(): List<DownloadedInfo> {
        val cached = cachedDownloads
        return if (cached == null) {
            repositoryDb.getAllDownloadedInfo().also {
                cachedDownloads = it.toMutableList()
            }
        } else {
            // The same list instance is returned on every call until the cache is cleared.
            cached
        }
    }

    override fun getDownloadedInfo(uri: Uri): DownloadedInfo? {
        // The cache is used only once it has been filled; an unfilled cache or a miss falls
        // through to a database query, which does not refill the cache.
        return cachedDownloads?.firstOrNull { it.uri == uri }
            ?: repositoryDb.getDownloadedInfo(uri)
    }

    override fun getDownloadedInfo(id: String): DownloadedInfo? {
        return cachedDownloads?.firstOrNull { it.id == id }
            ?: repositoryDb.getDownloadedInfo(id)
    }

    override fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean {
        return repositoryDb.saveDownloadedInfo(downloadInfo, filePath).also {
            if (it) {
                cachedDownloads = null
            }
        }
    }

    override fun deleteDownloads(): Int {
        return repositoryDb.deleteDownloads().also {
            if (it > 0) {
                cachedDownloads = null
            }
        }
    }
}
