/*
 * Shows a short toast when a download-completion broadcast names a download that finished
 * successfully. The receiver reads the download id from the intent and passes it to the status
 * check. The check queries the lazily obtained DownloadManager for that single row and compares
 * its status column.
 */
package com.renleria.tntclub.featuresupport

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.widget.Toast

import com.renleria.tntclub.systemdata.PermissionUtils

import toothpick.InjectConstructor

@InjectConstructor
class DownloadWrapper(
    private val context: Context,
    private val permissionUtils: PermissionUtils
) {

    private val downloadManager: DownloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the id extra yields -1.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (isLoadingSuccessful(id)) {
                Toast.makeText(this@DownloadWrapper.context, this@DownloadWrapper.context.getText(R.string.eltebex_download_finished), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun isLoadingSuccessful(id: Long): Boolean {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(id)
        val cursor: Cursor? = downloadManager.query(query)
        // A null cursor, or one with no rows, counts as not successful.
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val status: Int = cursor.getInt(columnIndex)
            cursor.close()
            // Only STATUS_SUCCESSFUL counts, so failed, paused or pending downloads show no toast.
            return status == DownloadManager.STATUS_SUCCESSFUL
        }
        return false
    }
}
