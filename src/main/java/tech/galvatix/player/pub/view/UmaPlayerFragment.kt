/*
 * Hosts the player as a Fragment. onAttach injects dependencies and hands the config to the player
 * controller, and onCreateView returns the component container instead of inflating a layout.
 * onViewCreated then registers the config and components before running the commands saved in
 * commandHolder. The control-visibility and fullscreen setters go through commandHolder, while
 * their getters read componentController directly. Start, resume, pause, stop, destroy-view and
 * PiP-mode changes are forwarded to lifecycleListener. A volume-change receiver is registered on
 * each resume and unregistered on each pause.
 */
package tech.galvatix.player.pub.view

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tech.galvatix.player.internal.MobilePlayerComponent
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener
import tech.galvatix.player.internal.core.presentation.presenter.CommandHolder
import tech.galvatix.player.internal.feature.debug.VolumeChangeReceiver
import tech.galvatix.player.internal.feature.fullscreen.FullscreenFragment
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig

/**
 * Возвращает фрагмент Uma Player.
 * Загрузить конфиг добавить дополнительные компоненты можно, используя метод [UmaPlayerFragment.Companion.newInstance]
 *
 * */
class UmaPlayerFragment private constructor(
    // Конфиг плеера, хранящий в себе настройки отображения и работы компонента
    private val config: UmaConfig,
    components: List<Component>? = null,
) : Fragment(), MobileUmaPlayer {

    /**
     * Used when the system recreates the fragment, which then gets the default config and no
     * components. Whatever was passed to newInstance is not restored.
     */
    constructor() : this(UmaConfig.default(), null)

    companion object {

        /**
         * Статический метод, возвращающий новый [UmaPlayerFragment] с конфигом, указанным в [config].
         *
         * [components] - список компонентов, реализующих [Component] (например, кастомный контрол панель).
         *
         * @return Объект UmaPlayerFragment
         * */
        @JvmStatic
        fun newInstance(
            config: UmaConfig,
            components: List<Component>
        ) = UmaPlayerFragment(config, components)
    }

    // Контроллер для управления плеером
    /**
     * [PlayerController] для управления воспроизведением, масштабированием
     * и переключении плеера.
     */
    override lateinit var playerController: PlayerController

    /**
     * Assigned from outside through the setter whose JVM name the annotation fixes. Being
     * lateinit, it throws until it is assigned, and onCreateView and onViewCreated both read it.
     */
    @set:JvmName("setComponentController\$player_mobileRelease")
    internal lateinit var componentController: MobileComponentController

    /**
     * [PipController] для управления режимом "Картинка в картинке" (PIP mode)
     */
    lateinit var pipController: PipController

    /**
     * [AdvertPlayerController] для управления рекламными роликами
     */
    override lateinit var advertPlayerController: AdvertPlayerController

    @set:JvmName("setComponentEventManager\$player_mobileRelease")
    internal lateinit var componentEventManager: ComponentEventManager

    @set:JvmName("setLifecycleListener\$player_mobileRelease")
    internal lateinit var lifecycleListener: UmaFragmentLifecycleListener

    /**
     * Null when playerController is not a UmaPlayerController, and in that case onAttach skips
     * setConfig. Its lambda reads playerController, so that property must be assigned before the
     * first read.
     */
    private val umaPlayerController by uLazy {
        playerController as? UmaPlayerController
    }

    private val volumeChangeReceiver = VolumeChangeReceiver()

    private val commandHolder = CommandHolder()

    /**
     * A null list from the secondary constructor becomes an empty one, so getComponents never
     * returns null.
     */
    private val components: List<Component> = components.orEmpty()

    /**
     * This getter has a side effect. On API 29 and above, when the last fragment in the activity's
     * manager is a FullscreenFragment, it pops the back stack itself and returns false. With no
     * activity, or any other fragment on top, it returns true.
     */
    val shouldBack: Boolean
        get() {
            val visibleFragment = activity?.supportFragmentManager?.fragments?.lastOrNull()
            return when {
                visibleFragment is FullscreenFragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    // Для Q-версий и выше фулскрин закрываем вручную через popBackStack.
                    activity?.supportFragmentManager?.popBackStack()
                    false
                }
                else -> true
            }
        }

    override fun onAttach(context: Context) =
        super.onAttach(context).apply {
            // Injection runs after super.onAttach and before setConfig, so umaPlayerController is
            // resolved against the injected playerController.
            MobilePlayerComponent.newInstance(context).inject(this@UmaPlayerFragment)
            umaPlayerController?.setConfig(config)
        }

    /**
     * Empties commandHolder first, then returns the view held by componentController rather than
     * inflating one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = commandHolder.clear().run { componentController.componentContainer }

    override fun onDestroyView() = super.onDestroyView().also {
        lifecycleListener.notifyOnDestroyView()
    }

    override fun onPause() = super.onPause().also {
        lifecycleListener.notifyOnPause()
        // Pairs with registerReceiver in onResume, so each pause unregisters what the preceding
        // resume registered.
        activity?.unregisterReceiver(volumeChangeReceiver)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Here the listener is notified before the superclass call, unlike the other callbacks,
        // which call super first.
        lifecycleListener.notifyOnPipModeChanged(isInPictureInPictureMode)
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onResume() = super.onResume().also {
        lifecycleListener.notifyOnResume()
        // Registered on every resume for the system volume-changed broadcast.
        activity?.registerReceiver(
            volumeChangeReceiver,
            IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        )
    }

    override fun onStart() = super.onStart().also {
        lifecycleListener.notifyOnStart()
    }

    override fun onStop() = super.onStop().also {
        lifecycleListener.notifyOnStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        super.onViewCreated(view, savedInstanceState).apply {
            // The order matters: components are registered and told they are ready before the
            // saved commands run, so those commands act on registered components.
            componentController.registerComponents(config, getComponents())
            componentController.notifyComponentsReady()
            commandHolder.runCommands()
        }

    /**
     * Значение видимости контроллов.
     */
    override fun isControlVisible(): Boolean? = componentController.isControlVisible()

    override fun setControlVisible(value: Boolean?) {
            // Routed through commandHolder.saveCommandRun rather than calling componentController
            // directly. This ties the call to the commands that onViewCreated runs.
            commandHolder.saveCommandRun { componentController.setControlVisible(value) }
        }

    /**
     * Развернут ли плеер или свернут.
     */
    override fun isFullscreen(): Boolean? = componentController.isFullscreen()

    override fun setFullscreen(value: Boolean?) {
            // Takes the same commandHolder path as setControlVisible.
            commandHolder.saveCommandRun { componentController.setFullscreen(value) }
        }

    override fun getComponents(): List<Component> = this.components
}
