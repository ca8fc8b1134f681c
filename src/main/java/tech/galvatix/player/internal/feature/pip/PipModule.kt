/*
 * Supplies the Dagger binding for PipController: one PipControllerImpl per singleton-scoped
 * component, built on the injected ComponentEventManager.
 */
package tech.galvatix.player.internal.feature.pip

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.view.PipController

@Module
internal class PipModule {

    @Singleton
    @Provides
    fun providePipController(
        componentEventManager: ComponentEventManager
    ): PipController {
        return PipControllerImpl(componentEventManager)
    }
}
