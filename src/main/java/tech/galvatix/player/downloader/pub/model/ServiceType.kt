/*
 * Integer codes for a download's kind of media, checked as an IntDef; OTHER is -1, outside the 0
 * to 2 range.
 */
package tech.galvatix.player.downloader.pub.model

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [ServiceType.PICTURE, ServiceType.MUSIC, ServiceType.VIDEO, ServiceType.OTHER])
annotation class ServiceType {
    companion object {
        const val PICTURE = 0
        const val MUSIC = 1
        const val VIDEO = 2
        const val OTHER = -1
    }
}
