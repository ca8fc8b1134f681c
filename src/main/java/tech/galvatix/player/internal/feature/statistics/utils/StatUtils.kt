/*
 * Reads the platform and referer strings from the app's manifest meta-data and caches each
 * non-null result in process-wide fields, so PackageManager is queried once per key. It also turns
 * a time pair into seconds.
 */
package tech.galvatix.player.internal.feature.statistics.utils

import android.content.Context
import android.content.pm.PackageManager
import kotlin.Pair
import tech.galvatix.player.internal.core.utils.Utils

object StatUtils {

    private const val REFERER = "tech.galvatix.player.referer"
    private const val PLATFORM = "tech.galvatix.player.platform"

    private var referer: String? = null
    private var cachedPlatform: String? = null
    private var cachedDeviceId : String? = null

    /**
     * metaData is null when the manifest declares no meta-data, and the resulting
     * NullPointerException is caught and reported as a missing value.
     */
    private fun getMetaData(context: Context, key: String): String? {
        return try {
            val app = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            app.metaData.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            Utils.printError(e)
            null
        } catch (e: NullPointerException) {
            Utils.printError(e)
            null
        }
    }

    /**
     * lastChunkTime cancels out, so the result is currentTime / 1000 with integer division; for
     * example, (1000, 5500) gives 5. A null pair gives null.
     */
    fun getFts(lastChunkTimeToCurrentTime: Pair<Long, Long>?): Long? {
        return lastChunkTimeToCurrentTime
            ?.let { (lastChunkTime, currentTime) ->
                (lastChunkTime + (currentTime - lastChunkTime)) / 1000
            }
    }

    /**
     * Null is not cached, so a missing key is looked up again on every call.
     */
    fun getPlatform(context: Context): String? =
        cachedPlatform
            ?: getMetaData(context, PLATFORM)?.also { cachedPlatform = it }

    fun getReferer(context: Context): String? {
        return referer ?: getMetaData(context, REFERER)?.also { referer = it }
    }
}
