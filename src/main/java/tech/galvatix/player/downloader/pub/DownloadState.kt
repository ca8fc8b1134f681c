package tech.galvatix.player.downloader.pub

import androidx.annotation.IntDef
import com.google.android.exoplayer2.offline.Download

/** Contains all [Download] states as a compact [IntDef]. */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [
    DownloadState.QUEUED, DownloadState.STOPPED, DownloadState.DOWNLOADING,
    DownloadState.COMPLETED, DownloadState.FAILED, DownloadState.REMOVING
])
annotation class DownloadState {
    companion object {
        /** Download is queued. */
        const val QUEUED = Download.STATE_QUEUED

        /** Download is stopped. */
        const val STOPPED = Download.STATE_STOPPED

        /** Download is in progress. */
        const val DOWNLOADING = Download.STATE_DOWNLOADING

        /** Download completed. */
        const val COMPLETED = Download.STATE_COMPLETED

        /** Download failed. */
        const val FAILED = Download.STATE_FAILED

        /** Download is being removed. */
        const val REMOVING = Download.STATE_REMOVING
    }
}
