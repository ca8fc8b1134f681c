/*
 * Reads and writes download records through DownloadDbHelper. The three queries and the insert
 * each run inside synchronized(db), so those calls from different threads on the same helper run
 * one at a time. Every read turns cursor rows into DownloadedInfo through the private cursor
 * mapper, which rejects rows lacking a URL or file path, and closes the cursor before returning.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.DOWNLOADED_CONTENT
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.FILE_PATH
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.ID
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.LAST_UPDATE_TIME
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.SERVICE_TYPE
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.START_TIME
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.TITLE
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.URL

internal class DownloadRepositoryDbImpl(private val db: DownloadDbHelper) : DownloadRepositoryDb {

    override fun getAllDownloadedInfo(): List<DownloadedInfo> {
        synchronized(db) {
            val list = mutableListOf<DownloadedInfo>()
            // Null columns select every column, so the mapper can find each one by name.
            db.read(DOWNLOADED_CONTENT, null, null, null).apply {
                if (moveToFirst()) {
                    do {
                        // Rows the mapper rejects are dropped, so the list may be shorter than the
                        // table.
                        getDownloadedInfo(this)?.let { list.add(it) }
                    } while (moveToNext())
                }
                close()
            }
            return list
        }
    }

    override fun getDownloadedInfo(uri: Uri): DownloadedInfo? {
        synchronized(db) {
            var info: DownloadedInfo? = null
            // Matches the stored text against uri.toString(); the primary key on URL means at most
            // one row can match.
            db.read(DOWNLOADED_CONTENT, null, URL, uri.toString()).apply {
                if (moveToFirst()) {
                    info = getDownloadedInfo(this)
                }
                close()
            }
            return info
        }
    }

    override fun getDownloadedInfo(id: String): DownloadedInfo? {
        synchronized(db) {
            var info: DownloadedInfo? = null
            // ID is not unique in the table, so when several rows share it only the first returned
            // row is used.
            db.read(DOWNLOADED_CONTENT, null, ID, id).apply {
                if (moveToFirst()) {
                    info = getDownloadedInfo(this)
                }
                close()
            }
            return info
        }
    }

    /**
     * Columns are looked up by name, so their order in the table does not matter. Queue index,
     * downloaded bytes and quality type are not stored and are filled with the fixed values 0, 0
     * and Int.MAX_VALUE.
     */
    private fun getDownloadedInfo(cursor: Cursor): DownloadedInfo? {
        val idIndex = cursor.getColumnIndex(ID)
        val uriIndex = cursor.getColumnIndex(URL)
        val idTitle = cursor.getColumnIndex(TITLE)
        val contentPathIndex = cursor.getColumnIndex(FILE_PATH)
        val startIndex = cursor.getColumnIndex(START_TIME)
        val typeIndex = cursor.getColumnIndex(SERVICE_TYPE)
        val lastUpdateIndex = cursor.getColumnIndex(LAST_UPDATE_TIME)
        val id = cursor.getString(idIndex)
        val uri = cursor.getString(uriIndex)
        val title = cursor.getString(idTitle)
        val contentPath = cursor.getString(contentPathIndex)
        val start = cursor.getLong(startIndex)
        val type = cursor.getInt(typeIndex)
        val lastUpdate = cursor.getLong(lastUpdateIndex)
        // URL and file path are required; a null id or title is passed through unchanged.
        if (uri == null || contentPath == null) {
            return null
        } else {
            return DownloadedInfo(
                Uri.parse(uri),
                id,
                title,
                type,
                start,
                queueIndex = 0,
                byteDownloaded = 0L,
                qualityType = Int.MAX_VALUE,
                lastUpdateTime = lastUpdate,
                path = contentPath
            )
        }
    }

    override fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean {
        synchronized(db) {
            val values = ContentValues().apply {
                put(URL, downloadInfo.uri.toString())
                put(ID, downloadInfo.id)
                put(TITLE, downloadInfo.title)
                put(FILE_PATH, filePath)
                put(SERVICE_TYPE, downloadInfo.type)
                put(START_TIME, downloadInfo.startTime)
                put(LAST_UPDATE_TIME, downloadInfo.lastUpdateTime)
            }
            // insert returns -1 on failure, for example when this URL is already stored, which
            // yields false; CachedDownloadRepositoryDb clears its cache only on true.
            val isSuccess = db.insert(DOWNLOADED_CONTENT, values) != -1L
            return isSuccess
        }
    }

    /**
     * Removes every row and returns how many were removed.
     */
    override fun deleteDownloads(): Int = db.deleteDownloads()
}
