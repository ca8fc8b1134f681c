/*
 * Integer codes for why a download failed, declared as an IntDef so lint can check that an Int
 * annotated with this type holds one of them.
 */
package tech.galvatix.player.downloader.pub.model

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [
    FailureReason.NONE, FailureReason.UNKNOWN, FailureReason.EXCEPTION, FailureReason.UMA_ERROR,
    FailureReason.CONNECTION_LOST, FailureReason.NOT_ENOUGH_SPACE, FailureReason.LICENSE_LOAD_ERROR,
    FailureReason.UNSUPPORTED_DRM_SCHEME, FailureReason.INCORRECT_DOWNLOAD_TYPE,
    FailureReason.WRITE_STORAGE_PERMISSION_DENIED, FailureReason.ONLY_DRM_AND_UMA
])
annotation class FailureReason {
    companion object {
        const val NONE = 0

        const val UNKNOWN = 1

        const val EXCEPTION = 2
        const val UMA_ERROR = 3
        /**
         * These constants are not in numeric order, but together they cover 0 to 10 with no gaps
         * or repeats, so a new code needs an unused number and an entry in the IntDef list.
         */
        const val UNSUPPORTED_DRM_SCHEME = 7
        const val INCORRECT_DOWNLOAD_TYPE = 8
        const val LICENSE_LOAD_ERROR = 6
        const val CONNECTION_LOST = 4
        /** The device has no space left. */
        const val NOT_ENOUGH_SPACE = 5
        /** The app doesn't have the permission to write to storage. */
        const val WRITE_STORAGE_PERMISSION_DENIED = 9
        const val ONLY_DRM_AND_UMA = 10
    }
}
