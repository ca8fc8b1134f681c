/*
 * Turns fragment lifecycle callbacks into component events on the shared ComponentEventManager,
 * one event for each callback. Activity results and picture-in-picture changes carry their value
 * in an EventBundle. The other callbacks send their event with no bundle.
 */
package tech.galvatix.player.internal.core.presentation

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Holds no state of its own: each callback forwards at once, so the events go out in the same
 * order as the callbacks arrive.
 */
internal class UmaFragmentLifecycleListener(
    private val componentEventManager: ComponentEventManager
) : LifecycleListener {

    override fun onActivityResult(requestCode: Int) {
        // The request code travels under key REQUEST_CODE of the bundle.
        componentEventManager.notify(ComponentEvents.ON_ACTIVITY_RESULT, EventBundle().apply {
            put(EventBundleExtras.REQUEST_CODE, requestCode)
        })
    }

    override fun notifyOnResume() {
        componentEventManager.notify(ComponentEvents.ON_RESUME)
    }

    override fun notifyOnStop() {
        componentEventManager.notify(ComponentEvents.ON_STOP)
    }

    override fun notifyOnStart() {
        componentEventManager.notify(ComponentEvents.ON_START)
    }

    override fun notifyOnPause() {
        componentEventManager.notify(ComponentEvents.ON_PAUSE)
    }

    override fun notifyOnDestroyView() {
        componentEventManager.notify(ComponentEvents.ON_DESTROY_VIEW)
    }

    override fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean) {
        // The picture-in-picture flag travels under key PIP_MODE.
        componentEventManager.notify(
            ComponentEvents.ON_PIP_MODE_CHANGED,
            EventBundle().apply { put(EventBundleExtras.PIP_MODE, isInPictureInPictureMode) })
    }
}
