/*
 * Shared download helpers: a mutable foreground notification id and the default folder for
 * downloaded media.
 */
package tech.galvatix.player.internal.feature.downloading

import android.content.Context
import android.os.Environment
import java.io.File

internal var FOREGROUND_NOTIFICATION_ID = 1

/**
 * Main directory for downloaded files.
 */
internal fun Context.getDefaultDownloadFolder(): File {
    // getExternalFilesDir returns null when external storage is unavailable, and then the app's
    // internal files directory is used instead.
    return getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
}
