/*
 * Reports whether the filesystem holding the given cache path is less than 99 percent full, using
 * StatFs block counts.
 */
package tech.galvatix.player.internal.feature.downloading.domain

import android.os.StatFs

internal class CacheDirSpaceHelper(private val cacheDirPath: String) {
    fun isEnoughSpace(): Boolean {
        val stat = StatFs(cacheDirPath)
        val total: Long = stat.blockSizeLong * stat.blockCountLong
        val used: Long = total - stat.blockSizeLong * stat.availableBlocksLong
        // Example: 1000 blocks with 5 available gives used 995 and 99.5 percent, which is not
        // below 99, so false. A zero total gives NaN, which also yields false.
        return used.toFloat() / total * 100 < ENOUGH_PERCENT_LIMIT
    }

    private companion object {
        const val ENOUGH_PERCENT_LIMIT = 99
    }
}
