/*
 * Turns the public picture-in-picture calls into component events on the shared
 * ComponentEventManager, and keeps no state of its own. Components that subscribe to those events,
 * such as PipSdkComponent, do the actual work.
 */
package tech.galvatix.player.internal.feature.pip

import android.os.Bundle
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.view.PipController

internal class PipControllerImpl(
    private val componentEventManager: ComponentEventManager
): PipController {

    override fun pipShow(parameters: Bundle?) {
        // A null Bundle is sent as a null payload rather than an empty EventBundle; otherwise the
        // caller's Bundle is wrapped under the BUNDLE key.
        val parametersEventBundle =
            if (parameters == null) {
                null
            } else {
                EventBundle().apply { put(EventBundleExtras.BUNDLE, parameters) }
            }
        // Only a request is sent; the listener checks ads and permission before any window opens.
        componentEventManager.notify(ComponentEvents.PIP_SHOW_REQ, parametersEventBundle)
    }

    override fun pipClose() {
        componentEventManager.notify(ComponentEvents.PIP_CLOSE)
    }

    override fun pipHide() {
        componentEventManager.notify(ComponentEvents.PIP_HIDE)
    }
}
