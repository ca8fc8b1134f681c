/*
 * Turns a config and a caller-supplied component list into registrations. registerComponents asks
 * a subclass for one of two lists, depending on the config's default-components flag, then
 * registers each entry in list order. Subclasses build those lists and can draw on the protected
 * getters for ready-made components tied to the shared event manager, playback parameters holder
 * and component container.
 */
package tech.galvatix.player.internal.core.component.controller

import android.content.Context
import android.view.ViewGroup
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.feature.controls.ControlsVisibilityListenerComponent
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.wakelock.AwakeComponent
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

internal abstract class BaseComponentController(
    context: Context,
    umaExoPlayer: UmaExoPlayer,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playerController: PlayerController,
    advertPlayerController: AdvertPlayerController,
    componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val playbackParamHolder: PlaybackParamsHolder,
    protected val errorLoggerComponent: ErrorLoggerComponent
) : PrimaryComponentController(
    componentContainer,
    context,
    componentEventManager,
    eventManager,
    umaExoPlayer,
    statisticHolder,
    playerController,
    advertPlayerController,
), ComponentController {

    /**
     * Registration follows the order of the returned list, and nothing here removes duplicates, so
     * a component listed twice is passed to registerComponent twice.
     */
    override fun registerComponents(config: BaseUmaConfig, externalComponents: List<Component>) {
        // Built-in components are added only when the config asks for them
        val allComponents = if (!config.shouldAddDefaultComponents) {
            getExternalComponents(config, externalComponents)
        } else {
            getConcatenatedComponents(config, externalComponents)
        }

        if (isLegacyDrawablesSupportEnabled) {
            allComponents.forEach { component ->
                registerComponent(component)
            }
        } else {
            allComponents.forEach(::registerComponent)
        }
    }

    /**
     * Supplies the list that is registered when the config turns default components off.
     */
    abstract fun getExternalComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component>

    /**
     * Supplies the list that is registered when the config turns default components on.
     */
    abstract fun getConcatenatedComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component>

    /**
     * This is a getter, not a stored value: each read builds a new listener component over the
     * shared event manager.
     */
    protected val controlsVisibilityListenerComponent
        get() = ControlsVisibilityListenerComponent(eventManager)

    /**
     * Unlike the neighbouring getters, this returns the same injected holder on every read.
     */
    protected val playbackParamsHolderComponent
        get() = playbackParamHolder

    /**
     * Each read creates a new AwakeComponent bound to the component container.
     */
    protected val awakeComponent
        get() = AwakeComponent(componentContainer)

    companion object {
        private var isLegacyDrawablesSupportEnabled = false
    }
}
