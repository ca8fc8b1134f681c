/*
 * Base for content caching: subclasses launch work in ioScope on the IO dispatcher and use
 * shouldStopCaching to enforce a per-item byte limit.
 */
package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.internal.core.utils.Utils

internal abstract class Cache(
    private val maxSingleContentCacheSize: Long
) {

    /**
     * A SupervisorJob keeps one failed caching coroutine from cancelling the rest.
     */
    protected val job: CompletableJob = SupervisorJob()

    protected val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    abstract fun cache(id: String, uri: Uri)

    abstract fun cancel()

    protected fun shouldStopCaching(cached: Long): Boolean {
        // -1 disables the limit; with a limit of 1000, 1000 cached bytes continue and 1001 stop.
        return maxSingleContentCacheSize != -1L && cached > maxSingleContentCacheSize
    }

    protected fun printDebugLog(cached: Long) {
        Utils.printDebug(
            "${this.javaClass.simpleName}: Байт кешировано: $cached"
        )
    }
}
