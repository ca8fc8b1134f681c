/*
 * Keeps a weak reference to the latest download component, so get returns null before set is
 * called or once nothing else holds the component.
 */
package tech.galvatix.player.internal.feature.downloading

import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import java.lang.ref.WeakReference

internal object DownloaderComponentHolder {

    private var weakDownloadComponent: WeakReference<DownloadComponent>? = null

    fun get(): DownloadComponent? {
        return weakDownloadComponent?.get()
    }

    fun set(component: DownloadComponent) {
        weakDownloadComponent = WeakReference(component)
    }
}
