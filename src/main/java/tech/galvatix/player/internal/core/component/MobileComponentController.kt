/*
 * Builds, places and shows or hides the mobile player's UI components on top of
 * BaseComponentController. getConcatenatedComponents puts the default components built from an
 * UmaConfig ahead of the caller's components, while registerComponents first records the
 * seek-preview flag and any VisualAdvertComponents and then defers to the base registration.
 * addVisualComponent sends each visual component to its spot: the control panel right after the
 * gesture layer, restriction views inside the restriction container within the top container, and
 * titles at the head of the top container. On event 4, onEvent swaps the seek-thumbnail and
 * internal-title components for ones built from the event data. setControlVisible walks the
 * container and hides or shows only the views whose visibility is meant to follow the controls.
 */
package tech.galvatix.player.internal.core.component

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout.LayoutParams
import androidx.core.view.children
import dagger.Lazy
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.controller.BaseComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.internal.feature.ads.core.ui.AdvertView
import tech.galvatix.player.internal.feature.ads.core.ui.AdvertViewImpl
import tech.galvatix.player.internal.feature.ads.midroll.MobileMidrollCaptionView
import tech.galvatix.player.internal.feature.brightness.BrightnessComponent
import tech.galvatix.player.internal.feature.caption.CaptionComponent
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.controls.BaseControlPanel
import tech.galvatix.player.internal.feature.controls.MobileControlPanel
import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler
import tech.galvatix.player.internal.feature.cuepoints.MobileCuePointViewComponent
import tech.galvatix.player.internal.feature.fullscreen.FullscreenResolver
import tech.galvatix.player.internal.feature.gestures.GestureComponent
import tech.galvatix.player.internal.feature.internaltitle.InternalTitleComponent
import tech.galvatix.player.internal.feature.internaltitle.InternalTitleResolver
import tech.galvatix.player.internal.feature.packshot.PackshotView
import tech.galvatix.player.internal.feature.pip.PipComponentResolver
import tech.galvatix.player.internal.feature.pip.mediasession.MediaSessionResolverComponent
import tech.galvatix.player.internal.feature.placeholders.UmaMessageView
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.playback.umaplayerview.UmaExoPlayerViewImpl
import tech.galvatix.player.internal.feature.quality.QualityComponent
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.restrictions.age.AgeRestrictionComponent
import tech.galvatix.player.internal.feature.restrictions.container.RestrictionContainerComponent
import tech.galvatix.player.internal.feature.restrictions.smoking.SmokingRestrictionComponent
import tech.galvatix.player.internal.feature.scale.ScaleComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.thumbnails.BaseSeekPreviewComponent
import tech.galvatix.player.internal.feature.thumbnails.SeekPreviewComponent
import tech.galvatix.player.internal.feature.tracks.MobileAudioTrackComponent
import tech.galvatix.player.internal.feature.volume.VolumeComponent
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.TitleComponent
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.component.advert.VisualAdvertComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

/**
 * Controller that handles player content depending on Uma + player state
 */
internal class MobileComponentController(
    context: Context,
    umaExoPlayer: UmaExoPlayer,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playerController: PlayerController,
    advertPlayerController: AdvertPlayerController,
    playbackParamsHolder: PlaybackParamsHolder,
    errorLoggerComponent: ErrorLoggerComponent,
    componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val playerPreferences: PlayerPreferences,
    private val advertViewPresenter: Lazy<AdvertViewPresenter>,
    private val advertisementManager: Lazy<AdvertisementManager>,
    private val visualPlaybackHandler: MobileVisualPlaybackHandler
) : BaseComponentController(
    context,
    umaExoPlayer,
    componentContainer,
    statisticHolder,
    playerController,
    advertPlayerController,
    componentEventManager,
    eventManager,
    playbackParamsHolder,
    errorLoggerComponent
) {

    /**
     * Set once a TitleComponent is added and never reset, so from then on every
     * InternalTitleComponent is skipped in addVisualComponent.
     */
    private var hasExternalTitleComponent = false
    /**
     * The internal title currently registered; resolveInternalTitleComponent unregisters it before
     * building the next one.
     */
    private var internalTitleComponent: InternalTitleComponent? = null
    /**
     * Kept across events so the same SeekPreviewComponent instance can be unregistered, updated
     * and registered again.
     */
    private var seekThumbnailsComponent: BaseSeekPreviewComponent? = null
    /**
     * Nullable, but setControlVisible never stores null, so it only leaves true through a call
     * with a non-null value.
     */
    private var controlVisible: Boolean? = true

    /**
     * Defaults to true until registerComponents copies config.hasSeekPreview; while false,
     * resolveSeekThumbnailComponent returns at once.
     */
    private var hasSeekThumbnailsComponent = true

    /**
     * Appended to on each registerComponents call and read by getAdvertView, which nests these
     * components in the advert view.
     */
    private val visualAdvertComponents = mutableListOf<VisualAdvertComponent>()

    override fun isControlVisible(): Boolean? = controlVisible

    /**
     * Reads the flag from the first BaseControlPanel among the container's direct children and
     * gives null if there is none.
     */
    fun isFullscreen(): Boolean? = componentContainer.children
        .filterIsInstance<BaseControlPanel>()
        .firstOrNull()?.isFullscreen

    /**
     * A null value or the current value does nothing, so repeated calls do not walk the view tree
     * again.
     */
    fun setControlVisible(value: Boolean?) {
        if (value != null && controlVisible != value) {
            controlVisible = value
            // INVISIBLE rather than GONE, so hidden components keep their layout space.
            changeComponentVisibility(componentContainer, if (value) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * Does not switch the mode itself; it sends ON_FULLSCREEN_PRESSED through
     * componentEventManager with the requested state, and the listeners act on it. Null is
     * ignored.
     */
    fun setFullscreen(value: Boolean?) {
        if (value != null) {
            componentEventManager.notify(
                event = ComponentEvents.ON_FULLSCREEN_PRESSED,
                data = EventBundle().apply {
                    put(EventBundleExtras.FULLSCREEN_INITIATOR, 2)
                    put(EventBundleExtras.SHOULD_FULLSCREEN, value)
                }
            )
        }
    }

    override fun getConcatenatedComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component> = buildList {
        // Defaults come only from an UmaConfig; any other BaseUmaConfig adds no defaults and
        // passes null to the title check.
        val defaultComponents = (config as? UmaConfig)?.getDefaultComponents()
        defaultComponents?.let(::addAll)
        // External components come after the defaults, so the result is, for example, [player
        // view, loader, …, visualPlaybackHandler, external1, external2].
        addAll(externalComponents)
        // Side effect while the list is built: an external TitleComponent makes every default
        // IndicatorComponent stop showing its indicator with the controls.
        checkTitleAndHideIndicators(
            externalComponents = externalComponents,
            defaultComponents = defaultComponents
        )
    }

    private fun addBaseControlPanel(component: BaseControlPanel) {
        // Index of the first GestureComponent among the direct children, or -2 when there is none.
        val targetIndex = componentContainer
            .children
            .filterIsInstance<GestureComponent>()
            .firstOrNull()
            ?.let { gestureComponent ->
                componentContainer.indexOfChild(gestureComponent)
            } ?: -2
        // The panel goes right after the gesture layer: a gesture component at index 3 puts the
        // panel at 4. With no gesture component, -2 + 1 = -1 and addView appends the panel at the
        // end.
        componentContainer.addView(component, targetIndex + 1, component.frameLayoutParams)
    }

    /**
     * Unlike getConcatenatedComponents, this gives only the player view, awake component, top and
     * restriction containers and the two restriction views, followed by the external components.
     * The top, restriction, age and smoking components are new instances on each call.
     */
    override fun getExternalComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component> {

        val umaComponents = mutableListOf<Component?>(
            getUmaExoPlayerViewComponent(isTv = false),
            awakeComponent,
            getTopContainerComponent(),
            getRestrictionContainerComponent(),
            getAgeRestrictionComponent(),
            getSmokingRestrictionComponent()
        )

        // The player view getter may return null, and filterNotNull drops it before the list
        // becomes non-null.
        val components = umaComponents.filterNotNull().toMutableList()
        components += externalComponents
        return components
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        // For event 4 both helpers run before the base handler. The seek helper also runs with
        // null data, but the title is rebuilt only when data is non-null.
        if (event == 4) {
            resolveSeekThumbnailComponent(data)
            with(data) {
                if (this != null) resolveInternalTitleComponent(this)
            }
        }
        // Always forwarded, so base handling of every event, 4 included, still happens.
        super.onEvent(event, data)
    }

    override fun registerComponents(config: BaseUmaConfig, externalComponents: List<Component>) {
        // Must be set before the base registration so that resolveSeekThumbnailComponent sees the
        // configured value.
        hasSeekThumbnailsComponent = config.hasSeekPreview
        // Filled before super.registerComponents, so a getAdvertView call made during the base
        // registration already finds these components.
        visualAdvertComponents += externalComponents.filterIsInstance<VisualAdvertComponent>()
        super.registerComponents(config, externalComponents)
    }

    private fun UmaConfig.getDefaultComponents(): List<Component> {
        // The pip component is resolved first because the control panel needs to know whether one
        // exists.
        val pipComponent = getPipComponent(this)
        val isPipComponentExist = pipComponent != null
        // Sets a flag on AdvertisementManager's companion, outside this instance, each time the
        // defaults are built.
        AdvertisementManager.isInitialized = hasAdvert
        // listOfNotNull drops the optional components whose config switch is off, for example
        // volume and brightness when their control is 0, or the advert pieces when hasAdvert is
        // false.
        return listOfNotNull(
            getUmaExoPlayerViewComponent(isTv = false),
            loaderComponent,
            getPackshotViewComponent(this),
            getGestureComponent(),
            getMobileControlPanel(this, isPipComponentExist),
            getTopContainerComponent(),
            getRestrictionContainerComponent(),
            getAgeRestrictionComponent(),
            getSmokingRestrictionComponent(),
            getMobileCuePointViewComponent(),
            getMobileMidrollCaptionViewComponent(this),
            getVolumeComponent(this),
            getBrightnessComponent(this),
            getQualityComponent(this),
            getSubtitleComponent(this),
            getAudioTrackComponent(this),
            getUmaMessageViewComponent(),
            getFullscreenComponent(this),
            getScaleComponent(),
            awakeComponent,
            controlsVisibilityListenerComponent,
            getMediaSessionComponent(),
            pipComponent,
            playbackParamsHolderComponent,
            errorLoggerComponent,
            getAdvertView(this),
            getAdvertisementManager(this),
            visualPlaybackHandler
        )
    }

    /**
     * The panel gets register and unregister lambdas, so it can add and remove components on this
     * controller itself.
     */
    private fun getMobileControlPanel(config: UmaConfig, isPipComponentExist: Boolean) = MobileControlPanel(
        context = context,
        config = config,
        componentEventManager = componentEventManager,
        eventManager = eventManager,
        isPipComponentExist = isPipComponentExist,
        registerFun = { component -> registerComponent(component) },
        unregisterFun = { component -> unregisterComponent(component) },
        playerPreferences = playerPreferences,
        hasAdvert = config.hasAdvert,
        playWhenReady = config.playWhenReady,
    )

    /**
     * Null if the top container is missing or holds no RestrictionContainerComponent among its
     * direct children.
     */
    private fun getRestrictionComponent(): ViewGroup? {
        val topContainerComponent = getTopContainer()
        return topContainerComponent?.children?.firstOrNull { view ->
            view is RestrictionContainerComponent
        } as? ViewGroup
    }

    /**
     * The resolver is told that a component must be added when either fullscreen or the pip button
     * is enabled.
     */
    private fun getFullscreenComponent(config: UmaConfig) = FullscreenResolver.getFullscreenComponent(
        context = context,
        componentSurface = componentContainer,
        eventManager = eventManager,
        playerPreferences = playerPreferences,
        fullscreenRequireFun = config.fullscreenRequireFun,
        isFullscreenComponentMustBeAdded = config.hasFullscreen || config.hasPipButton
    )

    /**
     * Built only on API 24 (N) or higher; on older devices null is returned and listOfNotNull
     * removes it.
     */
    private fun getMediaSessionComponent(): MediaSessionResolverComponent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        MediaSessionResolverComponent(
            context = context,
            registerFun = { component -> registerComponent(component) },
            unregisterFun = { component -> unregisterComponent(component) },
            componentEventManager = componentEventManager
        )
    } else {
        null
    }

    /**
     * Always built, unlike the quality and caption components. A null skinColor is passed on as
     * -1.
     */
    private fun getAudioTrackComponent(config: UmaConfig) = MobileAudioTrackComponent(
        context = context,
        skinColor = config.skinColor ?: -1,
        paintableElements = config.paintableElements,
        componentEventManager = componentEventManager
    )

    /**
     * A brightnessControl of 0 means no component; any other value is handed to the component as
     * is.
     */
    private fun getBrightnessComponent(config: UmaConfig): BrightnessComponent? =
        if (config.brightnessControl != 0) {
            BrightnessComponent(
                context = context,
                brightnessControl = config.brightnessControl,
                componentEventManager = componentEventManager
            )
        } else {
            null
        }

    /**
     * Same rule as brightness: volumeControl 0 gives null, any other value creates the component.
     */
    private fun getVolumeComponent(config: UmaConfig): VolumeComponent? =
        if (config.volumeControl != 0) {
            VolumeComponent(
                context = context,
                volumeControl = config.volumeControl,
                componentEventManager = componentEventManager
            )
        } else {
            null
        }

    private fun getMobileCuePointViewComponent() = MobileCuePointViewComponent(
        context = context,
        eventManager = eventManager
    )

    /**
     * Wrap-content view pinned to the bottom-end corner of the main container, outside the top
     * container.
     */
    private fun addCuePointViewComponent(component: MobileCuePointViewComponent) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.END
        componentContainer.addView(component, params)
    }

    /**
     * Created only when the config asks for a quality button.
     */
    private fun getQualityComponent(config: UmaConfig): QualityComponent? =
        if (config.hasQualityButton) {
            QualityComponent(
                context = context,
                skinColor = config.skinColor ?: -1,
                paintableElements = config.paintableElements,
                componentEventManager = componentEventManager,
                nameVariant = config.qualityNameVariant
            )
        } else {
            null
        }

    /**
     * Created only when captions are enabled; it gets playerPreferences, unlike the quality and
     * audio-track components.
     */
    private fun getSubtitleComponent(config: UmaConfig): CaptionComponent? =
        if (config.enableCaption) {
            CaptionComponent(
                context = context,
                skinColor = config.skinColor ?: -1,
                paintableElements = config.paintableElements,
                playerPreferences = playerPreferences,
                componentEventManager = componentEventManager
            )
        } else {
            null
        }

    private fun getAgeRestrictionComponent() = AgeRestrictionComponent(context = context)
    private fun addAgeRestrictionComponent(component: AgeRestrictionComponent) {
        // Nested inside the restriction container instead of the main container.
        addRestrictionInContainer(component)
    }

    private fun getSmokingRestrictionComponent() = SmokingRestrictionComponent(
        context = context,
        eventManager = eventManager
    )

    private fun addSmokingRestrictionComponent(component: SmokingRestrictionComponent) {
        addRestrictionInContainer(component)
    }

    private fun addRestrictionContainer(component: RestrictionContainerComponent) {
        // Wrap-content width with a fixed height taken from a dimension resource.
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            context.resources.getDimensionPixelOffset(R.dimen.uma_restriction_container_height)
        )
        // If the top container has not been added yet, this does nothing and the restriction
        // container is silently left out.
        getTopContainer()?.addView(component, params)
    }

    private fun addRestrictionInContainer(component: VisualComponent) {
        // Both restriction views go through here; nothing is added while the restriction container
        // is absent.
        getRestrictionComponent()?.addView(component as View)
    }

    private fun getGestureComponent() = GestureComponent(
        context = context,
        componentEventManager = componentEventManager
    )

    private fun getTopContainerComponent() = TopContainerComponent(context = context)

    private fun getRestrictionContainerComponent() = RestrictionContainerComponent(context = context)

    private fun getScaleComponent() = ScaleComponent(context, componentEventManager)

    /**
     * Exists only when adverts are enabled, matching the advert view and manager.
     */
    private fun getMobileMidrollCaptionViewComponent(config: UmaConfig): MobileMidrollCaptionView? =
        if (config.hasAdvert) {
            MobileMidrollCaptionView(context, componentEventManager = componentEventManager)
        } else {
            null
        }

    private fun addMidrollViewComponent(component: MobileMidrollCaptionView) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Same bottom-end placement as the cue-point view, directly in the main container.
        params.gravity = Gravity.BOTTOM or Gravity.END
        componentContainer.addView(component, params)
    }

    /**
     * May return null; getDefaultComponents uses that to tell the control panel whether pip
     * exists.
     */
    private fun getPipComponent(config: UmaConfig) =
        PipComponentResolver.getComponent(context, config, eventManager, componentEventManager)

    /**
     * Finds the first direct child that is a TopContainerComponent; the title and restriction
     * helpers depend on it being added first.
     */
    private fun getTopContainer(): ViewGroup? =
        componentContainer.children.firstOrNull { view ->
            view is TopContainerComponent
        } as? ViewGroup

    private fun getSeekPreviewComponent() = SeekPreviewComponent(
        context = context,
        componentEventManager = componentEventManager
    )

    /**
     * The Lazy is resolved only when adverts are enabled, so without ads the manager is never
     * obtained. A null playWhenReady becomes false.
     */
    private fun getAdvertisementManager(config: UmaConfig): AdvertisementManager? =
        if (config.hasAdvert) {
            advertisementManager.get().apply { isPlayWhenReady = config.playWhenReady ?: false }
        } else {
            null
        }

    /**
     * The advert view takes the same brightness and volume settings as the regular player
     * controls.
     */
    private fun getAdvertView(config: UmaConfig): AdvertViewImpl? {
        if (config.hasAdvert) {
            val volumeControl = config.volumeControl
            val advertView = AdvertViewImpl(
                context = context,
                brightnessControl = config.brightnessControl,
                volumeControl = volumeControl,
                presenter = advertViewPresenter.get(),
                advertiserTransitionCallback = config.advertiserTransitionCallback
            )
            // Each external advert component is registered, but only those that are Views are
            // nested in the advert view.
            visualAdvertComponents.forEach { component ->
                (component as? View)?.let { view -> advertView.addView(view) }
                registerComponent(component)
            }
            return advertView
        } else {
            return null
        }
    }

    @Suppress("UnsafeCast", "CheckResult")
    override fun addVisualComponent(component: VisualComponent, viewGroup: ViewGroup?) {
        // Types not matched here go to the base implementation together with the given viewGroup.
        when (component) {
            is BaseControlPanel -> addBaseControlPanel(component)
            is AgeRestrictionComponent -> addAgeRestrictionComponent(component)
            is SmokingRestrictionComponent -> addSmokingRestrictionComponent(component)
            is TitleComponent -> {
                hasExternalTitleComponent = true
                addTitleContainerComponent(component)
            }
            is InternalTitleComponent -> if (!hasExternalTitleComponent) addInternalTitleComponent(component)
            is MobileCuePointViewComponent -> addCuePointViewComponent(component)
            is MobileMidrollCaptionView -> addMidrollViewComponent(component)
            is RestrictionContainerComponent -> addRestrictionContainer(component)
            else -> super.addVisualComponent(component, viewGroup)
        }
    }

    /**
     * Index 0 places the external title before the other children of the top container, for
     * example ahead of the restriction container.
     */
    private fun addTitleContainerComponent(component: TitleComponent) {
        getTopContainer()?.addView(component, 0, component.frameLayoutParams)
    }

    /**
     * Same placement as the external title; addVisualComponent calls it only while no external
     * title has been added.
     */
    private fun addInternalTitleComponent(component: InternalTitleComponent) {
        getTopContainer()?.addView(component, 0, component.frameLayoutParams)
    }

    private fun checkTitleAndHideIndicators(
        externalComponents: List<Component>,
        defaultComponents: List<Component>?
    ) {
        // Only the kind of component matters here; any number of external titles has the same
        // effect.
        if (externalComponents.filterIsInstance<TitleComponent>().isNotEmpty()) {
            defaultComponents?.filterIsInstance<IndicatorComponent>()?.forEach { indicatorComponent ->
                indicatorComponent.doNotShowIndicatorWithControls()
            }
        }
    }

    @Suppress("CheckResult")
    private fun resolveInternalTitleComponent(data: EventBundle) {
        // The old title is unregistered first so that two internal titles are never registered at
        // once.
        internalTitleComponent?.run { unregisterComponent(this) }

        // The resolver may return null, and then the field stays null and nothing is registered.
        internalTitleComponent = InternalTitleResolver.getTitleAndSubtitleVideo(data, context)
        internalTitleComponent?.run { registerComponent(this) }
    }

    @Suppress("CheckResult")
    private fun resolveSeekThumbnailComponent(data: EventBundle?) {
        if (hasSeekThumbnailsComponent.not()) return
        // Any current preview is unregistered first, even when the new data turns out to hold no
        // params.
        seekThumbnailsComponent?.run { unregisterComponent(this) }
        // With null data or no UmaAdditionalContentParams, the previous preview stays stored but
        // unregistered.
        val umaAdditionalContentParams = data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams
        umaAdditionalContentParams?.let { params ->
            if (params.allowThumbnailPreview) {
                // The existing instance is reused, so re-enabling it does not create a new view.
                if (seekThumbnailsComponent == null) {
                    seekThumbnailsComponent = getSeekPreviewComponent()
                }
                // Step and frequency are refreshed on each event before registering again.
                seekThumbnailsComponent?.setSeekParams(
                    step = params.stepThumbnailPreview,
                    frequency = params.frequencyThumbnailPreview
                )
                seekThumbnailsComponent?.run { registerComponent(this) }
            } else {
                // Dropping the reference means a later event that allows previews builds a new
                // component.
                seekThumbnailsComponent = null
            }
        }
    }

    private fun changeComponentVisibility(container: ViewGroup, visibility: Int) {
        // Takes a list snapshot of the children and skips TimedComponent views, whose visibility
        // the controls do not drive.
        container.children.toList()
            .filterNot { view -> view is TimedComponent }
            .forEach { component ->
                changeComponentVisibility(component, visibility)
            }
    }

    /**
     * Handles only change to view visibility
     * Must not enable any components excluding child view
     */
    override fun changeComponentVisibility(view: View, visibility: Int) {
        // Fixed views such as the player surface, packshot, restrictions and advert view keep
        // their visibility.
        if (!isVariableVisibilityComponent(view)) return
        // The top container itself keeps its visibility; the smart-cast call goes to the ViewGroup
        // overload and walks its children instead.
        if (view is TopContainerComponent) {
            changeComponentVisibility(view, visibility)
        } else {
            view.visibility = visibility
        }
    }

    /**
     * Returns false for UI-components which visibility does not depend on [changeComponentVisibility] call
     */
    private fun isVariableVisibilityComponent(view: View): Boolean =
        when (view) {
            is UmaExoPlayerViewImpl,
            is PackshotView,
            is UmaMessageView,
            is AgeRestrictionComponent,
            is SmokingRestrictionComponent,
            is SeekPreviewComponent,
            is AdvertView -> false
            else -> true
        }

    private companion object {

        /**
         * Fallback index for the control panel: after the increment it becomes -1,
         * which appends the view to the end of the container
         */
        @Deprecated("Can stop work if Google will change the structure of ExoPlayer")
        const val ALMOST_LAST_INDEX = -2
    }
}
