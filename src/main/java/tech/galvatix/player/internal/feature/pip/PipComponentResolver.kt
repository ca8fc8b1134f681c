/*
 * Decides whether a picture-in-picture component is built for a player. It returns a
 * PipSdkComponent only when the context is an Activity, the device runs API 24 or later, and the
 * package manager reports the picture-in-picture feature; otherwise it returns null.
 */
package tech.galvatix.player.internal.feature.pip

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig

internal object PipComponentResolver {

    /**
     * A null context, or one with no package manager, counts as unsupported.
     */
    private fun isPipSupported(context: Context?): Boolean =
        context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) ?: false

    fun getComponent(
        context: Context,
        config: UmaConfig,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager
    ): Component? {
        // A non-Activity context becomes null here, which makes isPipSupported return false, so
        // the component is never built with a null activity.
        val activity = context as? Activity
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isPipSupported(activity)) {
            PipSdkComponent(
                activity,
                config,
                eventManager,
                componentEventManager
            )
        } else {
            null
        }
    }
}
