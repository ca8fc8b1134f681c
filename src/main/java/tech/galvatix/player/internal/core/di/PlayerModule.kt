/*
 * Builds the player's object graph for Dagger, and every binding here is @Singleton, so each
 * provider runs at most once per component and all consumers share its result. An ExoPlayer built
 * on the main looper is wrapped in UmaExoPlayer together with the caption and track parsers, media
 * source helper, listener and error callback. The presenter wraps that UmaExoPlayer,
 * UmaPlayerController wraps the presenter, and the controller is also exposed as PlayerController.
 * The player, listener and presenter receive the same EventManager, ComponentEventManager,
 * DefaultTrackSelector and bandwidth meter instances. The TrackChangeListener carried in
 * ContentParams writes track and bitrate changes into the shared visitor.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenter
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput
import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListenerImpl
import tech.galvatix.player.internal.feature.caption.CaptionParser
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler
import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListenerImpl
import tech.galvatix.player.internal.feature.playback.content.ContentParams
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener
import tech.galvatix.player.internal.feature.playback.render.CustomRenderersFactory
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser
import tech.galvatix.player.internal.feature.quality.data.getQualityTypeBySize
import tech.galvatix.player.pub.view.PlayerController

@Module
internal class PlayerModule {

    /**
     * Wraps a Handler bound to the main looper. ContentParams and UmaExoPlayerListenerImpl receive
     * the unwrapped handler from getHandler(), not the wrapper.
     */
    @Provides
    @Singleton
    fun providePlayerCallbackHandler(): PlayerCallbackHandler {
        return PlayerCallbackHandler(Handler(Looper.getMainLooper()))
    }

    @Provides
    @Singleton
    fun provideContentParams(
            callbackHandler: PlayerCallbackHandler,
            trackListener: TrackChangeListener,
            httpDataSourceFactory: DefaultHttpDataSource.Factory,
            defaultDataSourceFactory: DefaultDataSourceFactory,
            captionErrorLoadListener: CaptionErrorLoadListener,
            captionsHttpDataSourceFactory: CaptionsHttpDataSourceFactory
    ): ContentParams {
        // Bundles the handler, track listener, data source factories and caption helpers so that
        // MediaSourceHelperImpl receives them as one argument.
        return ContentParams(
                callbackHandler.getHandler(),
                trackListener,
                httpDataSourceFactory,
                defaultDataSourceFactory,
                captionErrorLoadListener,
                captionsHttpDataSourceFactory
        )
    }

    @Provides
    @Singleton
    fun provideComponentEventManager(): ComponentEventManager {
        return ComponentEventManager()
    }

    /**
     * Builds the native player and its wrapper in one step. Because the provider is scoped, every
     * injection of UmaExoPlayer shares the same underlying ExoPlayer.
     */
    @Singleton
    @Provides
    fun provideExoPlayer(context: Context,
                         captionParser: CaptionParser,
                         videoTrackParser: VideoTrackParser,
                         trackSelector: DefaultTrackSelector,
                         playerPreferences: PlayerPreferences,
                         mediaSourceHelper: MediaSourceHelper,
                         bandwidthMeter: DefaultBandwidthMeter,
                         umaExoPlayerListener: UmaExoPlayerListener,
                         componentEventManager: ComponentEventManager,
                         eventManager: EventManager,
                         exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayer {
        // Passing CustomRenderersFactory means the player's renderers come from it instead of the
        // default factory.
        val simpleExoPlayerBuilder = SimpleExoPlayer.Builder(
                context,
                CustomRenderersFactory(context)
        )
        simpleExoPlayerBuilder.setTrackSelector(trackSelector)
        // The media source factory gets its own new DefaultHttpDataSource.Factory inside a
        // DefaultDataSource.Factory. That is a separate instance from the injected
        // httpDataSourceFactory carried by ContentParams, so settings on the injected one do not
        // reach sources created here.
        simpleExoPlayerBuilder.setMediaSourceFactory(DefaultMediaSourceFactory(
                DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory()),
                DefaultExtractorsFactory()
        ))
        simpleExoPlayerBuilder.setLoadControl(DefaultLoadControl())
        // The same meter goes to MediaSourceHelperImpl and UmaExoPlayerListenerImpl, so all three
        // read one bandwidth estimate.
        simpleExoPlayerBuilder.setBandwidthMeter(bandwidthMeter)
        simpleExoPlayerBuilder.setAnalyticsCollector(DefaultAnalyticsCollector(Clock.DEFAULT))
        // With lazy preparation, ExoPlayer prepares a playlist item's media source only when it is
        // needed, not all items up front.
        simpleExoPlayerBuilder.setUseLazyPreparation(true)
        // Binding the player to the main looper means it must be called from the main thread and
        // delivers its callbacks there, the same thread as both main-looper handlers in this
        // module.
        simpleExoPlayerBuilder.setLooper(Looper.getMainLooper())
        // Makes ExoPlayer pause on ACTION_AUDIO_BECOMING_NOISY, for example when wired headphones
        // are unplugged.
        simpleExoPlayerBuilder.setHandleAudioBecomingNoisy(true)

        val exoPlayer = simpleExoPlayerBuilder.build()

        return UmaExoPlayer(exoPlayer,
                captionParser,
                videoTrackParser,
                mediaSourceHelper,
                playerPreferences,
                umaExoPlayerListener,
                componentEventManager,
                eventManager,
                exoPlayerErrorCallback
        )
    }


    /**
     * Implemented inline as an object that captures the listener and the visitor input.
     * VisitorModule binds that input to the single UmaPlayerVisitor, so the presenter's visitor
     * sees these writes.
     */
    @Provides
    @Singleton
    fun provideTrackChangeListener(
            umaExoPlayerListener: UmaExoPlayerListener,
            visitor: UmaPlayerVisitorInput
    ): TrackChangeListener = object : TrackChangeListener {
        // Resolves the track id to its chunk URL through the player listener and stores it on the
        // visitor, overwriting the previous value on each change.
        override fun onTrackIdChanged(trackId: Int) {
            val chunkUrl = umaExoPlayerListener.getChunkUrlById(trackId)
            visitor.chunkUrl = chunkUrl
        }

        // Stores the bitrate as passed, without conversion, replacing the earlier value.
        override fun onBitrateChanged(bitrate: Int) {
            visitor.bitrate = bitrate
        }
    }

    @Provides
    @Singleton
    fun provideEventManager(): EventManager {
        return EventManager()
    }

    @Provides
    @Singleton
    fun provideUmaErrorHandlingPolicy(): UmaErrorHandlingPolicy {
        return UmaErrorHandlingPolicy()
    }

    /**
     * Creation is delegated to PlayerPreferencesImpl.newInstance, and the one result is shared by
     * UmaExoPlayer and the caption error listener.
     */
    @Provides
    @Singleton
    fun providePlayerPreference(context: Context): PlayerPreferences {
        return PlayerPreferencesImpl.newInstance(context)
    }


    /**
     * A second main-looper Handler, exposed as a plain Handler binding. It is a distinct instance
     * from the one inside PlayerCallbackHandler, and UmaExoPlayerListenerImpl receives both.
     */
    @Provides
    @Singleton
    fun provideHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * Exposes the UmaPlayerController singleton under the PlayerController type, so both types
     * resolve to one object.
     */
    @Provides
    @Singleton
    fun provideIBaseUmaPlayer(umaPlayer: UmaPlayerController): PlayerController {
        return umaPlayer
    }


    /**
     * The controller is built on the presenter input, which in turn holds the UmaExoPlayer, so
     * requesting PlayerController builds the whole player chain.
     */
    @Provides
    @Singleton
    fun provideUmaPlayer(
            context: Context,
            playerPresenterInput: PlayerPresenterInput
    ): UmaPlayerController {
        return UmaPlayerController(context, playerPresenterInput)
    }

    /**
     * Hands the shared ContentParams, listener, error policy and bandwidth meter to
     * MediaSourceHelperImpl, along with the injected user agent string.
     */
    @Provides
    @Singleton
    fun provideMediaSourceHelper(
            userAgent: String,
            contentParams: ContentParams,
            umaExoPlayerListener: UmaExoPlayerListener,
            umaErrorHandlingPolicy: UmaErrorHandlingPolicy,
            defaultBandwidthMeter: DefaultBandwidthMeter
    ): MediaSourceHelper {
        return MediaSourceHelperImpl(
                userAgent,
                contentParams,
                umaExoPlayerListener,
                umaErrorHandlingPolicy,
                defaultBandwidthMeter)
    }

    /**
     * A nullable Int binding. Because it is scoped, the display metrics are read only once for the
     * component's life.
     */
    @Provides
    @Singleton
    fun provideQualityType(context: Context): Int? {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Passes the longer side first and the shorter second, so orientation does not matter. A
        // 1080 x 2340 portrait screen and a 2340 x 1080 landscape screen both call
        // getQualityTypeBySize(2340, 1080).
        return getQualityTypeBySize(max(width, height), min(width, height))
    }


    @Provides
    @Singleton
    fun provideUmaExoPlayerListener(
            handler: Handler,
            screenQualityType: Int?,
            eventManager: EventManager,
            visitor: UmaPlayerVisitorInput,
            videoTrackParser: VideoTrackParser,
            bandwidthMeter: DefaultBandwidthMeter,
            callbackHandler: PlayerCallbackHandler,
            defaultTrackSelector: DefaultTrackSelector,
            componentEventManager: ComponentEventManager,
            exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayerListener {
        // Named arguments keep the two Handler parameters, callbackHandler and handler, from being
        // swapped.
        return UmaExoPlayerListenerImpl(
                callbackHandler = callbackHandler.getHandler(),
                handler = handler,
                eventManager = eventManager,
                visitor = visitor,
                bandwidthMeter = bandwidthMeter,
                videoTrackParser = videoTrackParser,
                componentEventManager = componentEventManager,
                exoPlayerErrorCallback = exoPlayerErrorCallback
        )
    }

    /**
     * The caption listener gets the same DefaultTrackSelector as the caption parser and the
     * player, so all three act on one selector instance.
     */
    @Provides
    @Singleton
    fun provideCaptionErrorLoadListener(
            captionParser: CaptionParser,
            trackSelector: DefaultTrackSelector,
            playerPreference: PlayerPreferences,
            componentEventManager: ComponentEventManager
    ): CaptionErrorLoadListener {
        return CaptionErrorLoadListenerImpl(
                captionParser = captionParser,
                trackSelector = trackSelector,
                playerPreference = playerPreference,
                componentEventManager = componentEventManager
        )
    }

    @Provides
    @Singleton
    fun provideCaptionParser(
            trackSelector: DefaultTrackSelector
    ): CaptionParser {
        return CaptionParser(trackSelector)
    }

    /**
     * Binds the UmaProvider itself as the error callback that UmaExoPlayer and
     * UmaExoPlayerListenerImpl receive.
     */
    @Provides
    @Singleton
    fun provideExoPlayerErrorCallback(
            umaProvider: UmaProvider
    ): ExoPlayerErrorCallback {
        return umaProvider
    }

    /**
     * Returns a FrameLayout that fills its parent. As a singleton, the same view comes back every
     * time, and Android lets a view have only one parent, so it must be detached before it is
     * added elsewhere.
     */
    @Provides
    @Singleton
    fun provideFragmentContainer(context: Context): ViewGroup {
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    @Provides
    @Singleton
    fun providePlayerStateDelegate(): PlayerStateDelegate {
        return PlayerStateDelegate()
    }

    @Provides
    @Singleton
    fun providePlayerPresenter(
            context: Context,
            umaProvider: UmaProvider,
            eventManager: EventManager,
            componentEventManager: ComponentEventManager,
            visitor: UmaPlayerVisitor,
            playerStateDelegate: PlayerStateDelegate,
            umaExoPlayer: UmaExoPlayer
    ): PlayerPresenterInput {
        // Registers the state delegate and the visitor's event listener with the EventManager
        // before the presenter is built, spreading each event array into the varargs parameter.
        // Because the provider is scoped, these subscriptions happen once per component.
        eventManager.subscribe(playerStateDelegate, *playerStateDelegate.playerEvents)
        eventManager.subscribe(visitor.umaEventListener, *visitor.events)
        // The presenter receives the same EventManager, ComponentEventManager, visitor and state
        // delegate that were just wired, plus the UmaExoPlayer singleton.
        return PlayerPresenter(
                umaExoPlayer,
                context,
                umaProvider,
                eventManager,
                componentEventManager,
                visitor,
                playerStateDelegate
        )
    }

    /**
     * Builds the lifecycle listener on the shared ComponentEventManager, the same instance held by
     * the player, listener and presenter.
     */
    @Provides
    @Singleton
    fun provideUmaFragmentLifecycleListener(
            componentEventManager: ComponentEventManager
    ): UmaFragmentLifecycleListener {
        return UmaFragmentLifecycleListener(componentEventManager)
    }
}
