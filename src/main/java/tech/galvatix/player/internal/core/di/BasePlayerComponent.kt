package tech.galvatix.player.internal.core.di

import tech.galvatix.player.internal.core.component.controller.PrimaryComponentController

/**
 * What every player component injects, whatever its platform.
 */
internal interface BasePlayerComponent {

    fun inject(primaryComponentController: PrimaryComponentController)
}
