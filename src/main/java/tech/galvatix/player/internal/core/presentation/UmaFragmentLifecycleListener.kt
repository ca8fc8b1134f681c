package tech.galvatix.player.internal.core.presentation

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Maps fragment lifecycle callbacks to component events, one fixed event code per callback.
 */
internal class UmaFragmentLifecycleListener(
    private val componentEventManager: ComponentEventManager
) : LifecycleListener {

    override fun onActivityResult(requestCode: Int) {
        // The request code travels under key 5 of the bundle.
        componentEventManager.notify(10006, EventBundle().apply {
            put(5, requestCode)
        })
    }

    override fun notifyOnResume() {
        componentEventManager.notify(10001)
    }

    override fun notifyOnStop() {
        componentEventManager.notify(10005)
    }

    override fun notifyOnStart() {
        componentEventManager.notify(10002)
    }

    override fun notifyOnPause() {
        componentEventManager.notify(10003)
    }

    override fun notifyOnDestroyView() {
        componentEventManager.notify(10004)
    }

    override fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean) {
        // The picture-in-picture flag travels under key 4.
        componentEventManager.notify(
            10007,
            EventBundle().apply { put(4, isInPictureInPictureMode) })
    }
}
