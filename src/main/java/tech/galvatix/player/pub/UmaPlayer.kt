/*
 * Builds a player inside its own FrameLayout and lets the caller place it in any container. The
 * constructor runs in a fixed order: it injects dependencies, adjusts and applies the config,
 * creates the container, registers and notifies components, then runs queued commands. setView
 * moves the container into a host layout and sends start and resume lifecycle signals. release
 * sends only the destroy-view signal. Fullscreen and control-visibility calls forward to
 * componentController.
 */
package tech.galvatix.player.pub

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.galvatix.player.internal.MobilePlayerComponent
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener
import tech.galvatix.player.internal.core.presentation.presenter.CommandHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.MobileUmaPlayer
import tech.galvatix.player.pub.view.PlayerController

class UmaPlayer(
    context: Context,
    config: UmaConfig = UmaConfig.default(),
    private val components: List<Component> = listOf()
) : MobileUmaPlayer {

    override lateinit var advertPlayerController: AdvertPlayerController
    override lateinit var playerController: PlayerController
    @set:JvmName("setComponentController\$player_mobileRelease")
    internal lateinit var componentController: MobileComponentController
    @set:JvmName("setComponentEventManager\$player_mobileRelease")
    internal lateinit var componentEventManager: ComponentEventManager
    @set:JvmName("setLifecycleListener\$player_mobileRelease")
    internal lateinit var lifecycleListener: UmaFragmentLifecycleListener
    /**
     * This is null when the injected playerController is not an UmaPlayerController, and then
     * setConfig is skipped.
     */
    private val umaPlayerController: UmaPlayerController? by uLazy {
        playerController as? UmaPlayerController
    }

    private val commandHolder = CommandHolder()

    /**
     * Injection must come first because every lateinit field used below is only set by inject.
     */
    init {
        MobilePlayerComponent.newInstance(context).inject(this)
        // The caller's config object is changed in place, so these flags stay changed after
        // construction.
        config.hasPipButton = false
        // Fullscreen is on only when fullscreenRequireFun is set; with null it becomes false.
        config.hasFullscreen = config.fullscreenRequireFun != null
        umaPlayerController?.setConfig(config)
        // The container is assigned before components are registered and told they are ready.
        componentController.componentContainer = FrameLayout(context)
        componentController.registerComponents(config ,components)
        componentController.notifyComponentsReady()
        commandHolder.runCommands()
    }

    fun setView(container: FrameLayout) {
        // Android rejects adding a view that still has a parent, so the container is first
        // detached from any earlier host.
        componentController.clearVideoSurface()
        container.removeAllViews()
        (componentController.componentContainer.parent as? ViewGroup)?.removeView(componentController.componentContainer)
        val layoutParamsForPlayer =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        container.addView(componentController.componentContainer, layoutParamsForPlayer)
        // Start is sent before resume, in the same order as a fragment lifecycle.
        lifecycleListener.notifyOnStart()
        lifecycleListener.notifyOnResume()
    }

    fun release() {
        // Only the destroy-view signal is sent; the container is not removed from its host here.
        lifecycleListener.notifyOnDestroyView()
    }

    override fun setFullscreen(value: Boolean?) {
        componentController.setFullscreen(value)
    }

    override fun isFullscreen(): Boolean? = componentController.isFullscreen()

    override fun setControlVisible(value: Boolean?) {
        componentController.setControlVisible(value)
    }

    override fun isControlVisible(): Boolean? = componentController.isControlVisible()

    override fun getComponents(): List<Component> = components

}
