/*
 * Wires player components into a view container and two event buses, and rebuilds the components
 * that depend on content each time content loads. registerComponent gives a component the player
 * controllers and subscribes it to the buses by the interfaces it implements. It also adds visual
 * components to the container and broadcasts COMPONENTS_CHANGED. unregisterComponent undoes the
 * view and subscription steps. On CONTENT_LOADED, the statistics, captions cue-point and midroll
 * components are torn down and resolved again from the event bundle, and lifecycle events attach
 * or detach the wrapped ExoPlayer to the player view.
 */
package tech.galvatix.player.internal.core.component.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.SimpleExoPlayer
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.midroll.MidrollComponent
import tech.galvatix.player.internal.feature.ads.midroll.MidrollResolver
import tech.galvatix.player.internal.feature.controls.ControlPanel
import tech.galvatix.player.internal.feature.controls.LoaderComponent
import tech.galvatix.player.internal.feature.cuepoints.CaptionsCuePointComponent
import tech.galvatix.player.internal.feature.cuepoints.CaptionsCuePointResolver
import tech.galvatix.player.internal.feature.packshot.PackshotView
import tech.galvatix.player.internal.feature.placeholders.UmaMessageView
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.playback.umaplayerview.UmaExoPlayerViewImpl
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.component.advert.AdvertPlayerHolder
import tech.galvatix.player.pub.component.advert.VisualAdvertComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

/**
 * Main components (such like [UmaExoPlayerViewImpl]) controller which contains basic logic for components initializing and managing.
 */
internal abstract class PrimaryComponentController(
    componentContainer: ViewGroup,
    protected val context: Context,
    protected val componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val umaExoPlayer: UmaExoPlayer,
    private val statisticHolder: StatisticHolder,
    private val playerController: PlayerController,
    private val advertPlayerController: AdvertPlayerController
) : EventListener {
    /**
     * Used for visual components registered without an explicit container, and the only container
     * getTypedComponent searches; reassigning it does not move views already added.
     */
    var componentContainer: ViewGroup = componentContainer

    /**
     * Set by the last CONTENT_LOADED, or null for live content or when the resolver returns
     * nothing; kept so the next load can unregister it.
     */
    var captionsCuePointComponent: CaptionsCuePointComponent? = null
    var midrollComponent: MidrollComponent? = null

    /**
     * Callers only compare against false, so null is treated like true and hides nothing.
     */
    abstract fun isControlVisible(): Boolean?

    init {
        // These subscriptions last until release() calls unsubscribeAll on both managers.
        eventManager.subscribe(this, UmaPlayerEvents.CONTENT_LOADED, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, UmaPlayerEvents.ADVERT_DISABLED)

        componentEventManager.subscribe(this, ComponentEvents.ON_START, ComponentEvents.ON_RESUME, ComponentEvents.ON_PAUSE, ComponentEvents.ON_STOP, ComponentEvents.ON_DESTROY_VIEW, ComponentEvents.SHOW_ADVERT_SURFACE, ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.SHOW_ADVERT)
    }

    @Suppress("ComplexMethod")
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> {
                // a missing flag counts as enabled
                val shouldResolveComponents = data?.get(EventBundleExtras.UPDATE_PROVIDER) as? Boolean ?: true
                if (shouldResolveComponents) {
                    // A null or empty STATS list disables statistics; anything else (re)starts
                    // them.
                    val eventBundle = data?.get(EventBundleExtras.STATS) as? List<*>
                    if (eventBundle.isNullOrEmpty()) {
                        // Teardown happens only when a statistic exists; the holder is then
                        // cleared so the next check sees none.
                        if (statisticHolder.statistic != null) {
                            val statisticComponent = statisticHolder.getStatisticInstance()
                            unregisterComponent(statisticComponent)
                            statisticComponent.release()
                            statisticHolder.statistic = null
                        }
                    } else {
                        // It is released before being registered again so a repeat of event CONTENT_LOADED
                        // starts it fresh. The same event is then passed to it directly, since it
                        // was subscribed only after this dispatch began.
                        val statisticComponent = statisticHolder.getStatisticInstance()
                        statisticComponent.release()
                        registerComponent(statisticComponent)
                        statisticComponent.onEvent(event, data)
                    }
                    // Cue points are resolved on every content load, but midrolls only once
                    // AdvertisementManager is initialized; otherwise the previous midroll stays
                    // registered.
                    resolveCuePointComponent(data)
                    if (AdvertisementManager.isInitialized) {
                        resolveMidrollComponent(data)
                    }
                }
            }

            UmaPlayerEvents.ADVERT_DISABLED -> {
                // Only the midroll is removed; captions and statistics components are left as they
                // are.
                midrollComponent?.let {
                    unregisterComponent(it)
                }
            }
            // Attach and detach are paired by multi-window support: with it, the player is
            // attached on ON_START and detached on ON_STOP; without it, on ON_RESUME and ON_PAUSE.
            ComponentEvents.ON_START -> {
                if (Utils.isSupportMultiWindow) {
                    // The safe cast means a wrapped player that is not a SimpleExoPlayer leaves
                    // the view with no player.
                    getUmaExoPlayerViewImpl()
                        ?.exoPlayer = umaExoPlayer.wrappedPlayer as? SimpleExoPlayer
                }
            }
            ComponentEvents.ON_PAUSE -> {
                if (!Utils.isSupportMultiWindow) {
                    getUmaExoPlayerViewImpl()
                        ?.exoPlayer = null
                }
            }
            ComponentEvents.ON_RESUME -> {
                if (!Utils.isSupportMultiWindow) {
                    getUmaExoPlayerViewImpl()
                        ?.exoPlayer = umaExoPlayer.wrappedPlayer as? SimpleExoPlayer
                }
            }
            ComponentEvents.ON_STOP -> {
                if (Utils.isSupportMultiWindow) {
                    getUmaExoPlayerViewImpl()
                        ?.exoPlayer = null
                }
            }
            ComponentEvents.ON_DESTROY_VIEW -> {
                // Unsubscribes every listener on both buses, components included, so no later
                // event reaches this controller or its components.
                release()
            }
        }
    }

    protected open fun addVisualComponent(component: VisualComponent, viewGroup: ViewGroup? = null) {
        val container = viewGroup ?: componentContainer
        val params = component.frameLayoutParams

        // Visual advert components are skipped here and never added to a container, though
        // registerComponent still wires their controllers and subscriptions.
        if (component is VisualAdvertComponent) return

        if (component is UmaExoPlayerViewImpl) {
            // Index 0 places the player view beneath every other child, so overlays added later
            // draw on top of it.
            container.addView(component, 0, params)
        } else if (component is View) {
            container.addView(component, params)
            // Hidden only when the subclass reports false; the view is still added so it can be
            // shown later.
            if (isControlVisible() == false) changeComponentVisibility(component, View.INVISIBLE)
        }
    }

    protected inline fun <reified T> getTypedComponent(): T? {
        // The range includes childCount, where getChildAt returns null and mapNotNull drops it;
        // with two children, indexes 0, 1 and 2 are probed. The first direct child of type T in
        // index order wins, and nested views are not searched.
        return (0..componentContainer.childCount)
            .mapNotNull { componentContainer.getChildAt(it) }
            .filterIsInstance<T>()
            .firstOrNull()
    }

    private fun getUmaExoPlayerViewImpl(): UmaExoPlayerViewImpl? {
        return getTypedComponent<UmaExoPlayerViewImpl>()
    }

    protected fun getUmaExoPlayerViewComponent(isTv: Boolean): UmaExoPlayerViewImpl {
        // A new view on every call; it enters the container only once passed to registerComponent.
        return UmaExoPlayerViewImpl(context, isTv = isTv, componentEventManager = componentEventManager)
    }

    abstract fun changeComponentVisibility(view: View, visibility: Int)

    fun registerComponent(component: Component, viewGroup: ViewGroup? = null) {
        // Controllers are assigned before subscription, so a component already holds them when its
        // first event arrives.
        if (component is PlayerHolder) {
            component.playerController = playerController
        }

        if (component is AdvertPlayerHolder) {
            component.advertPlayerController = advertPlayerController
        }

        if (component is PlayerEventListener) {
            // Subscribes the component to exactly the event ids it declares, spread from its
            // array.
            eventManager.subscribe(component, *(component as PlayerEventListener).playerEvents)
        }

        if (component is InternalPlayerEventListener) {
            componentEventManager.subscribe(component, *(component as InternalPlayerEventListener).componentEvents)
        }

        // A ControlPanel is hidden through its own API as well as by the View visibility change in
        // addVisualComponent.
        if (component is ControlPanel && isControlVisible() == false) {
            component.setVisible(false)
        }

        if (component is VisualComponent) {
            addVisualComponent(component, viewGroup)
        }

        // component list changed
        eventManager.notify(UmaPlayerEvents.COMPONENTS_CHANGED)
    }

    protected fun release() {
        eventManager.unsubscribeAll()
        componentEventManager.unsubscribeAll()
        // Only the player controller is released; the advert controller is left alone.
        playerController.release()
    }

    fun unregisterComponent(component: Component, viewGroup: ViewGroup? = null) {
        (component as? View)?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }

        if (component is PlayerEventListener) {
            eventManager.unsubscribe(component)
        }

        if (component is InternalPlayerEventListener) {
            componentEventManager.unsubscribe(component)
        }

        // The captions component is unsubscribed from the component bus even when it does not
        // implement InternalPlayerEventListener.
        if (component is CaptionsCuePointComponent) {
            componentEventManager.unsubscribe(component)
        }

        // component list changed
        eventManager.notify(UmaPlayerEvents.COMPONENTS_CHANGED)
    }

    fun clearVideoSurface() {
        // Does nothing when no player view is among the container's children.
        getUmaExoPlayerViewImpl()?.hideSurface()
    }

    protected val loaderComponent: LoaderComponent
        get() = LoaderComponent(context)

    protected fun getPackshotViewComponent(config: BaseUmaConfig): PackshotView {
        return PackshotView(context, config = config)
    }

    protected fun getUmaMessageViewComponent(): UmaMessageView {
        return UmaMessageView(context)
    }

    fun notifyComponentsReady() {
        // Sent on the component bus, not the player event bus.
        componentEventManager.notify(ComponentEvents.COMPONENTS_READY)
    }

    private fun resolveCuePointComponent(data: EventBundle?) {
        // The previous component is unregistered first so a repeated event CONTENT_LOADED never leaves two
        // registered.
        this.captionsCuePointComponent?.let {
            unregisterComponent(it)
        }

        // Only non-live content gets a component. A null bundle, a missing or non-Content CONTENT
        // entry, or isLive true all give null, because null == false is false.
        val captionsCuePointComponent = if (data != null && (data.get(EventBundleExtras.CONTENT) as? Content)?.isLive == false) {
            CaptionsCuePointResolver.getComponent(data, componentEventManager)?.also {
                registerComponent(it)
            }
        } else {
            null
        }

        this.captionsCuePointComponent = captionsCuePointComponent
    }

    /**
     * Same rule as resolveCuePointComponent: the old midroll is unregistered first, and a
     * replacement is registered only for non-live content.
     */
    private fun resolveMidrollComponent(data: EventBundle?) {
        this.midrollComponent?.let {
            unregisterComponent(it)
        }

        val midrollComponent = if (data != null && (data.get(EventBundleExtras.CONTENT) as? Content)?.isLive == false) {
            MidrollResolver.getComponent(data, componentEventManager)?.also {
                registerComponent(it)
            }
        } else {
            null
        }

        // Stored even when null, so a live or empty load clears the reference.
        this.midrollComponent = midrollComponent
    }
}
