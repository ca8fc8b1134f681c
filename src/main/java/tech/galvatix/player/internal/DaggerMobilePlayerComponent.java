/*
 * Wires the mobile player's object graph with Dagger. The Builder collects eleven modules and
 * fills every unset one with a default, except StatisticModule and ContextModule, which must be
 * supplied; build() then hands all eleven to the private constructor. initialize links one factory
 * per binding into DoubleCheck providers in dependency order, and it creates no player, client or
 * manager while doing so. The inject methods call get() on those providers to fill setters on
 * FlutterHolder, UmaPlayer and UmaPlayerFragment. The first get() of a binding builds it and
 * whatever it depends on, and every later get() on the same component returns that cached object,
 * so all targets injected by one component share one player, advert controller and pair of event
 * managers.
 */
package tech.galvatix.player.internal;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.core.MobileComponentModule;
import tech.galvatix.player.internal.core.MobileComponentModule_ProvideMobileComponentControllerFactory;
import tech.galvatix.player.internal.core.MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory;
import tech.galvatix.player.internal.core.MobileComponentModule_ProvideVisualPlaybackHandlerFactory;
import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.UmaPlayerController;
import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.component.controller.PrimaryComponentController;
import tech.galvatix.player.internal.core.di.AdvertisementModule;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideAdvertRepositoryFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideAdvertisementManagerFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideCreativeInteractorFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideVastErrorInteractorFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideVastErrorRepositoryFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideVastInteractorFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvideErrorLoggerComponentFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvideErrorLoggerRepositoryFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvidePlaybackParamsHolderFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvideTemplateParamsUpdateComponentFactory;
import tech.galvatix.player.internal.core.di.ContextModule;
import tech.galvatix.player.internal.core.di.ContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule;
import tech.galvatix.player.internal.core.di.ExoPlayerModule;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideHttpDataSourceFactoryFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideTrackSelectorFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideVideoTrackParserFactory;
import tech.galvatix.player.internal.core.di.GsonModule;
import tech.galvatix.player.internal.core.di.GsonModule_ProvideGsonFactory;
import tech.galvatix.player.internal.core.di.NetworkModule;
import tech.galvatix.player.internal.core.di.NetworkModule_GetDrmTypesFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideHttpClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideInteractorInputFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideNetworkClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideProviderFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideRepositoryFactory;
import tech.galvatix.player.internal.core.di.PlayerModule;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideCaptionErrorLoadListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideCaptionParserFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideComponentEventManagerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideContentParamsFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideEventManagerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideExoPlayerErrorCallbackFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideExoPlayerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideFragmentContainerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideHandlerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideIBaseUmaPlayerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideMediaSourceHelperFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerCallbackHandlerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerPreferenceFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerPresenterFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerStateDelegateFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideQualityTypeFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideTrackChangeListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaErrorHandlingPolicyFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaExoPlayerListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaFragmentLifecycleListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaPlayerFactory;
import tech.galvatix.player.internal.core.di.StatisticModule;
import tech.galvatix.player.internal.core.di.StatisticModule_ProvideDeviceIdFactory;
import tech.galvatix.player.internal.core.di.StatisticModule_ProvideStatisticHolderFactory;
import tech.galvatix.player.internal.core.di.StatisticModule_ProvideTemplateParamsFactory;
import tech.galvatix.player.internal.core.di.VisitorModule;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideProfileVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorInputFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorOutputFactory;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate;
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager;
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertModule;
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertModule_ProvideAdvertPlayerControllerFactory;
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertModule_ProvideAdvertViewPresenterFactory;
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository;
import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor;
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener;
import tech.galvatix.player.internal.feature.caption.CaptionParser;
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient;
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput;
import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler;
import tech.galvatix.player.internal.feature.pip.PipModule;
import tech.galvatix.player.internal.feature.pip.PipModule_ProvidePipControllerFactory;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;
import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.ContentParams;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper;
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener;
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository;
import tech.galvatix.player.internal.feature.statistics.StatisticHolder;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;
import tech.galvatix.player.pub.FlutterHolder;
import tech.galvatix.player.pub.FlutterHolder_MembersInjector;
import tech.galvatix.player.pub.UmaPlayer;
import tech.galvatix.player.pub.UmaPlayer_MembersInjector;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PipController;
import tech.galvatix.player.pub.view.PlayerController;
import tech.galvatix.player.pub.view.UmaPlayerFragment;
import tech.galvatix.player.pub.view.UmaPlayerFragment_MembersInjector;

/**
 * Implements MobilePlayerComponent by holding one cached provider per binding. Instances come only
 * from builder() followed by build(), because the constructor is private. Each built component
 * keeps its own cache, separate from any other component's, even when both were given the same
 * module objects.
 */
public final class DaggerMobilePlayerComponent implements MobilePlayerComponent {
    private final DaggerMobilePlayerComponent mobilePlayerComponent = this;
    /**
     * Each Provider field is assigned exactly once, inside initialize, to a DoubleCheck wrapper,
     * so none is null after the constructor returns. The wrapper calls the underlying factory on
     * its first get() and returns that same object on every later get() for the life of this
     * component.
     */
    private Provider<Context> provideContextProvider;
    /**
     * ComponentEventManager and the EventManager field below are separate bindings of different
     * types. Each is a single cached instance passed to many consumers, among them the ExoPlayer,
     * the player presenter, the advert view presenter and the mobile component controller.
     */
    private Provider<ComponentEventManager> provideComponentEventManagerProvider;
    private Provider<Integer> provideQualityTypeProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<String[]> getDrmTypesProvider;
    private Provider<UmaPlayerVisitor> provideVisitorProvider;
    private Provider<UmaPlayerProfileVisitor> provideProfileVisitorProvider;
    /**
     * One OkHttpClient, built from the profile visitor, is shared by the network client, the VAST
     * error and advert repositories, the advert view presenter, the statistic holder and the error
     * logger repository. All of them therefore hold the same client instance.
     */
    private Provider<OkHttpClient> provideHttpClientProvider;
    private Provider<NetworkClient> provideNetworkClientProvider;
    private Provider<RepositoryNetwork> provideRepositoryProvider;
    private Provider<UmaInteractorInput> provideInteractorInputProvider;
    private Provider<UmaPlayerVisitorInput> provideVisitorInputProvider;
    private Provider<UmaProvider> provideProvider;
    private Provider<EventManager> provideEventManagerProvider;
    private Provider<UmaExoPlayerListener> provideUmaExoPlayerListenerProvider;
    private Provider<PlayerStateDelegate> providePlayerStateDelegateProvider;
    private Provider<DefaultTrackSelector> provideTrackSelectorProvider;
    private Provider<CaptionParser> provideCaptionParserProvider;
    private Provider<VideoTrackParser> provideVideoTrackParserProvider;
    private Provider<PlayerPreferences> providePlayerPreferenceProvider;
    /**
     * The device id comes from the context and PlayerPreferences. It feeds the default HTTP data
     * source factory (and, through that factory, the DefaultDataSourceFactory), the captions
     * factory, MediaSourceHelper, TemplateParams, StatisticHolder and the error logger repository.
     */
    private Provider<String> provideDeviceIdProvider;
    private Provider<PlayerCallbackHandler> providePlayerCallbackHandlerProvider;
    private Provider<Handler> provideHandlerProvider;
    private Provider<DefaultBandwidthMeter> getDefaultDefaultBandwidthMeterProvider;
    private Provider<ExoPlayerErrorCallback> provideExoPlayerErrorCallbackProvider;
    private Provider<TrackChangeListener> provideTrackChangeListenerProvider;
    private Provider<DefaultHttpDataSource.Factory> provideDefaultHttpDataSourceFactoryProvider;
    private Provider<DefaultDataSourceFactory> provideHttpDataSourceFactoryProvider;
    private Provider<CaptionErrorLoadListener> provideCaptionErrorLoadListenerProvider;
    private Provider<CaptionsHttpDataSourceFactory> provideCaptionsHttpDataSourceFactoryProvider;
    private Provider<ContentParams> provideContentParamsProvider;
    private Provider<UmaErrorHandlingPolicy> provideUmaErrorHandlingPolicyProvider;
    private Provider<MediaSourceHelper> provideMediaSourceHelperProvider;
    /**
     * Bound to PlayerModule's ExoPlayer factory, which takes eleven providers. The player
     * presenter and the mobile component controller both receive this one cached instance.
     */
    private Provider<UmaExoPlayer> provideExoPlayerProvider;
    private Provider<PlayerPresenterInput> providePlayerPresenterProvider;
    private Provider<UmaPlayerController> provideUmaPlayerProvider;
    /**
     * Built from the cached UmaPlayerController. Every inject method sets this value as the player
     * controller, and TemplateParamsHolder depends on it as well.
     */
    private Provider<PlayerController> provideIBaseUmaPlayerProvider;
    private Provider<VastErrorRepository> provideVastErrorRepositoryProvider;
    private Provider<VastErrorInteractor> provideVastErrorInteractorProvider;
    private Provider<AdvertViewPresenter> provideAdvertViewPresenterProvider;
    private Provider<AdvertPlayerController> provideAdvertPlayerControllerProvider;
    private Provider<PipController> providePipControllerProvider;
    private Provider<ViewGroup> provideFragmentContainerProvider;
    private Provider<PlaybackParamsHolder> providePlaybackParamsHolderProvider;
    private Provider<TemplateParams> provideTemplateParamsProvider;
    private Provider<UmaPlayerVisitorOutput> provideVisitorOutputProvider;
    private Provider<TemplateParamsHolder> provideTemplateParamsUpdateComponentProvider;
    private Provider<StatisticHolder> provideStatisticHolderProvider;
    private Provider<AdvertRepository> provideAdvertRepositoryProvider;
    private Provider<VastInteractor> provideVastInteractorProvider;
    private Provider<CreativeInteractor> provideCreativeInteractorProvider;
    private Provider<MobileVisualPlaybackHandler> provideMobileVisualPlaybackHandlerProvider;
    /**
     * Built from the MobileVisualPlaybackHandler binding. The advertisement manager receives this
     * handler, while the mobile component controller receives the mobile handler directly.
     */
    private Provider<VisualPlaybackHandler> provideVisualPlaybackHandlerProvider;
    private Provider<AdvertisementManager> provideAdvertisementManagerProvider;
    private Provider<ErrorLoggerRepository> provideErrorLoggerRepositoryProvider;
    private Provider<ErrorLoggerComponent> provideErrorLoggerComponentProvider;
    private Provider<MobileComponentController> provideMobileComponentControllerProvider;
    private Provider<UmaFragmentLifecycleListener> provideUmaFragmentLifecycleListenerProvider;

    /**
     * Assigns each provider before any later create call that takes it. A create call receives the
     * field's value at that moment, so moving an assignment below one of its consumers would hand
     * that factory null. Nothing is constructed here: each DoubleCheck defers the factory's work
     * until its first get().
     */
    private void initialize(MobileComponentModule mobileComponentModule, AdvertisementModule advertisementModule,
                            MobileAdvertModule mobileAdvertModule, StatisticModule statisticModule,
                            VisitorModule visitorModule, NetworkModule networkModule, ContextModule contextModule,
                            ExoPlayerModule exoPlayerModule, PlayerModule playerModule, GsonModule gsonModule,
                            PipModule pipModule) {
            // ContextModule is one of the two modules build() requires. This provider is the root
            // input for every factory below that takes a Context.
            this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModule));
            this.provideComponentEventManagerProvider = DoubleCheck.provider(PlayerModule_ProvideComponentEventManagerFactory.create(playerModule));
            this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModule));
            // DRM types depend only on the context. The array is computed once, and that same
            // String[] instance is passed on to the interactor input.
            this.getDrmTypesProvider = DoubleCheck.provider(NetworkModule_GetDrmTypesFactory.create(networkModule, this.provideContextProvider));
            this.provideVisitorProvider = DoubleCheck.provider(VisitorModule_ProvideVisitorFactory.create(visitorModule));
            // The profile visitor wraps the cached UmaPlayerVisitor, and the HTTP client is built
            // from the profile visitor in turn. The visitor input and output also receive that
            // single visitor instance.
            this.provideProfileVisitorProvider = DoubleCheck.provider(VisitorModule_ProvideProfileVisitorFactory.create(visitorModule, this.provideVisitorProvider));
            this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModule, this.provideProfileVisitorProvider));
            this.provideNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModule, this.provideContextProvider, this.provideHttpClientProvider));
            this.provideRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(networkModule, this.provideNetworkClientProvider, this.provideGsonProvider));
            // The interactor input joins the context, Gson, the DRM types and the repository. The
            // repository itself combines the network client with the same Gson instance.
            this.provideInteractorInputProvider = DoubleCheck.provider(NetworkModule_ProvideInteractorInputFactory.create(networkModule, this.provideContextProvider, this.provideGsonProvider, this.getDrmTypesProvider, this.provideRepositoryProvider));
            this.provideVisitorInputProvider = DoubleCheck.provider(VisitorModule_ProvideVisitorInputFactory.create(visitorModule, this.provideVisitorProvider));
            // UmaProvider combines the component event manager, the interactor input, the visitor
            // input and Gson. It is consumed by the ExoPlayer error callback and by the player
            // presenter.
            this.provideProvider = DoubleCheck.provider(NetworkModule_ProvideProviderFactory.create(networkModule, this.provideComponentEventManagerProvider, this.provideInteractorInputProvider, this.provideVisitorInputProvider, this.provideGsonProvider));
            this.provideEventManagerProvider = DoubleCheck.provider(PlayerModule_ProvideEventManagerFactory.create(playerModule));
            this.providePlayerStateDelegateProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerStateDelegateFactory.create(playerModule));
            this.provideTrackSelectorProvider = DoubleCheck.provider(ExoPlayerModule_ProvideTrackSelectorFactory.create(exoPlayerModule, this.provideContextProvider));
            this.provideCaptionParserProvider = DoubleCheck.provider(PlayerModule_ProvideCaptionParserFactory.create(playerModule, this.provideTrackSelectorProvider));
            // The quality type is assigned here rather than beside its field declaration. It must
            // come before the video track parser and the ExoPlayer listener, because both take it.
            this.provideQualityTypeProvider = DoubleCheck.provider(PlayerModule_ProvideQualityTypeFactory.create(playerModule, this.provideContextProvider));
            this.provideVideoTrackParserProvider = DoubleCheck.provider(ExoPlayerModule_ProvideVideoTrackParserFactory.create(exoPlayerModule, this.provideQualityTypeProvider, this.provideTrackSelectorProvider));
            this.providePlayerPreferenceProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerPreferenceFactory.create(playerModule, this.provideContextProvider));
            // The device id needs PlayerPreferences, so the preference provider is assigned on the
            // line above. The HTTP and captions data source factories, MediaSourceHelper and the
            // statistics bindings below all read this device id provider.
            this.provideDeviceIdProvider = DoubleCheck.provider(StatisticModule_ProvideDeviceIdFactory.create(statisticModule, this.provideContextProvider, this.providePlayerPreferenceProvider));
            this.providePlayerCallbackHandlerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerCallbackHandlerFactory.create(playerModule));
            this.provideHandlerProvider = DoubleCheck.provider(PlayerModule_ProvideHandlerFactory.create(playerModule));
            this.getDefaultDefaultBandwidthMeterProvider = DoubleCheck.provider(ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory.create(exoPlayerModule, this.provideContextProvider));
            this.provideExoPlayerErrorCallbackProvider = DoubleCheck.provider(PlayerModule_ProvideExoPlayerErrorCallbackFactory.create(playerModule, this.provideProvider));
            // The ExoPlayer listener takes ten providers, among them the handler, quality type,
            // bandwidth meter, track selector and error callback. The track change listener,
            // MediaSourceHelper and the ExoPlayer all receive this one cached listener object.
            this.provideUmaExoPlayerListenerProvider = DoubleCheck.provider(PlayerModule_ProvideUmaExoPlayerListenerFactory.create(playerModule, this.provideHandlerProvider, this.provideQualityTypeProvider, this.provideEventManagerProvider, this.provideVisitorInputProvider, this.provideVideoTrackParserProvider, this.getDefaultDefaultBandwidthMeterProvider, this.providePlayerCallbackHandlerProvider, this.provideTrackSelectorProvider, this.provideComponentEventManagerProvider, this.provideExoPlayerErrorCallbackProvider));
            this.provideTrackChangeListenerProvider = DoubleCheck.provider(PlayerModule_ProvideTrackChangeListenerFactory.create(playerModule, this.provideUmaExoPlayerListenerProvider, this.provideVisitorInputProvider));
            this.provideDefaultHttpDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory.create(exoPlayerModule, this.provideDeviceIdProvider));
            // DefaultDataSourceFactory takes the context, the bandwidth meter and the default HTTP
            // factory. The HTTP factory was built from the device id, so the first get() here also
            // builds the device id and PlayerPreferences if they are not cached yet.
            this.provideHttpDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvideHttpDataSourceFactoryFactory.create(exoPlayerModule, this.provideContextProvider, this.getDefaultDefaultBandwidthMeterProvider, this.provideDefaultHttpDataSourceFactoryProvider));
            this.provideCaptionErrorLoadListenerProvider = DoubleCheck.provider(PlayerModule_ProvideCaptionErrorLoadListenerFactory.create(playerModule, this.provideCaptionParserProvider, this.provideTrackSelectorProvider, this.providePlayerPreferenceProvider, this.provideComponentEventManagerProvider));
            this.provideCaptionsHttpDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory.create(exoPlayerModule, this.provideDeviceIdProvider));
            // ContentParams gathers the callback handler, the track change listener, both HTTP
            // data source factories, the caption error listener and the captions factory.
            // MediaSourceHelper takes this one bundle instead of each piece separately.
            this.provideContentParamsProvider = DoubleCheck.provider(PlayerModule_ProvideContentParamsFactory.create(playerModule, this.providePlayerCallbackHandlerProvider, this.provideTrackChangeListenerProvider, this.provideDefaultHttpDataSourceFactoryProvider, this.provideHttpDataSourceFactoryProvider, this.provideCaptionErrorLoadListenerProvider, this.provideCaptionsHttpDataSourceFactoryProvider));
            this.provideUmaErrorHandlingPolicyProvider = DoubleCheck.provider(PlayerModule_ProvideUmaErrorHandlingPolicyFactory.create(playerModule));
            // The same DefaultBandwidthMeter reaches MediaSourceHelper, the ExoPlayer listener,
            // the ExoPlayer and the DefaultDataSourceFactory, so all four hold one cached meter.
            this.provideMediaSourceHelperProvider = DoubleCheck.provider(PlayerModule_ProvideMediaSourceHelperFactory.create(playerModule, this.provideDeviceIdProvider, this.provideContentParamsProvider, this.provideUmaExoPlayerListenerProvider, this.provideUmaErrorHandlingPolicyProvider, this.getDefaultDefaultBandwidthMeterProvider));
            // A first get() here pulls in most of the playback graph. It constructs the caption
            // and video track parsers, the track selector, preferences, MediaSourceHelper with its
            // ContentParams, the bandwidth meter, the listener, both event managers and the error
            // callback, skipping any that are already cached.
            this.provideExoPlayerProvider = DoubleCheck.provider(PlayerModule_ProvideExoPlayerFactory.create(playerModule, this.provideContextProvider, this.provideCaptionParserProvider, this.provideVideoTrackParserProvider, this.provideTrackSelectorProvider, this.providePlayerPreferenceProvider, this.provideMediaSourceHelperProvider, this.getDefaultDefaultBandwidthMeterProvider, this.provideUmaExoPlayerListenerProvider, this.provideComponentEventManagerProvider, this.provideEventManagerProvider, this.provideExoPlayerErrorCallbackProvider));
            // The presenter joins the content side (UmaProvider and the visitor) with the playback
            // side (the ExoPlayer), plus the state delegate and both event managers. That makes it
            // the point where network loading and playback meet in this graph.
            this.providePlayerPresenterProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerPresenterFactory.create(playerModule, this.provideContextProvider, this.provideProvider, this.provideEventManagerProvider, this.provideComponentEventManagerProvider, this.provideVisitorProvider, this.providePlayerStateDelegateProvider, this.provideExoPlayerProvider));
            this.provideUmaPlayerProvider = DoubleCheck.provider(PlayerModule_ProvideUmaPlayerFactory.create(playerModule, this.provideContextProvider, this.providePlayerPresenterProvider));
            // Trace of a first build: a get() on this provider calls into UmaPlayerController,
            // which needs the presenter. The presenter builds UmaProvider, and with it the
            // repository, HTTP client and visitors, then the state delegate and the ExoPlayer.
            // Each step then returns upward and is cached.
            this.provideIBaseUmaPlayerProvider = DoubleCheck.provider(PlayerModule_ProvideIBaseUmaPlayerFactory.create(playerModule, this.provideUmaPlayerProvider));
            this.provideVastErrorRepositoryProvider = DoubleCheck.provider(AdvertisementModule_ProvideVastErrorRepositoryFactory.create(advertisementModule, this.provideHttpClientProvider));
            this.provideVastErrorInteractorProvider = DoubleCheck.provider(AdvertisementModule_ProvideVastErrorInteractorFactory.create(advertisementModule, this.provideVastErrorRepositoryProvider));
            // The advert view presenter uses the player's HTTP client and both event managers. It
            // also takes the VastErrorInteractor, whose repository uses that same client.
            this.provideAdvertViewPresenterProvider = DoubleCheck.provider(MobileAdvertModule_ProvideAdvertViewPresenterFactory.create(mobileAdvertModule, this.provideContextProvider, this.provideHttpClientProvider, this.provideVastErrorInteractorProvider, this.provideComponentEventManagerProvider, this.provideEventManagerProvider));
            // AdvertPlayerController depends only on the advert view presenter. Every inject
            // method that sets an advert controller therefore gets one controller tied to one
            // presenter.
            this.provideAdvertPlayerControllerProvider = DoubleCheck.provider(MobileAdvertModule_ProvideAdvertPlayerControllerFactory.create(mobileAdvertModule, this.provideAdvertViewPresenterProvider));
            this.providePipControllerProvider = DoubleCheck.provider(PipModule_ProvidePipControllerFactory.create(pipModule, this.provideComponentEventManagerProvider));
            this.provideFragmentContainerProvider = DoubleCheck.provider(PlayerModule_ProvideFragmentContainerFactory.create(playerModule, this.provideContextProvider));
            // PlaybackParamsHolder has no inputs. Its single instance is shared by the statistic
            // holder, the error logger component and the mobile component controller.
            this.providePlaybackParamsHolderProvider = DoubleCheck.provider(ComponentModule_ProvidePlaybackParamsHolderFactory.create(mobileComponentModule));
            this.provideTemplateParamsProvider = DoubleCheck.provider(StatisticModule_ProvideTemplateParamsFactory.create(statisticModule, this.provideContextProvider, this.provideDeviceIdProvider));
            this.provideVisitorOutputProvider = DoubleCheck.provider(VisitorModule_ProvideVisitorOutputFactory.create(visitorModule, this.provideVisitorProvider));
            // TemplateParamsHolder depends on PlayerController. Getting the statistic holder or
            // the VAST interactor therefore also builds the full player chain if it is not cached
            // yet.
            this.provideTemplateParamsUpdateComponentProvider = DoubleCheck.provider(ComponentModule_ProvideTemplateParamsUpdateComponentFactory.create(mobileComponentModule, this.provideEventManagerProvider, this.provideTemplateParamsProvider, this.provideVisitorOutputProvider, this.provideIBaseUmaPlayerProvider, this.providePlayerPreferenceProvider));
            this.provideStatisticHolderProvider = DoubleCheck.provider(StatisticModule_ProvideStatisticHolderFactory.create(statisticModule, this.provideContextProvider, this.provideDeviceIdProvider, this.provideHttpClientProvider, this.providePlaybackParamsHolderProvider, this.provideTemplateParamsUpdateComponentProvider));
            this.provideAdvertRepositoryProvider = DoubleCheck.provider(AdvertisementModule_ProvideAdvertRepositoryFactory.create(advertisementModule, this.provideHttpClientProvider));
            // VastInteractor combines the advert repository with the TemplateParamsHolder, so
            // building it for the advertisement manager reaches the PlayerController binding too.
            this.provideVastInteractorProvider = DoubleCheck.provider(AdvertisementModule_ProvideVastInteractorFactory.create(advertisementModule, this.provideAdvertRepositoryProvider, this.provideTemplateParamsUpdateComponentProvider));
            this.provideCreativeInteractorProvider = DoubleCheck.provider(AdvertisementModule_ProvideCreativeInteractorFactory.create(advertisementModule));
            this.provideMobileVisualPlaybackHandlerProvider = DoubleCheck.provider(MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory.create(mobileComponentModule));
            this.provideVisualPlaybackHandlerProvider = DoubleCheck.provider(MobileComponentModule_ProvideVisualPlaybackHandlerFactory.create(mobileComponentModule, this.provideMobileVisualPlaybackHandlerProvider));
            // The advertisement manager takes the VAST, creative and VAST error interactors, the
            // component event manager and the general VisualPlaybackHandler. The VAST error
            // interactor is the same instance the advert view presenter holds.
            this.provideAdvertisementManagerProvider = DoubleCheck.provider(AdvertisementModule_ProvideAdvertisementManagerFactory.create(advertisementModule, this.provideVastInteractorProvider, this.provideCreativeInteractorProvider, this.provideVastErrorInteractorProvider, this.provideComponentEventManagerProvider, this.provideVisualPlaybackHandlerProvider));
            this.provideErrorLoggerRepositoryProvider = DoubleCheck.provider(ComponentModule_ProvideErrorLoggerRepositoryFactory.create(mobileComponentModule, this.provideGsonProvider, this.provideDeviceIdProvider, this.provideHttpClientProvider));
            // The error logger component pairs the shared PlaybackParamsHolder with a repository
            // built from Gson, the device id and the shared HTTP client.
            this.provideErrorLoggerComponentProvider = DoubleCheck.provider(ComponentModule_ProvideErrorLoggerComponentFactory.create(mobileComponentModule, this.providePlaybackParamsHolderProvider, this.provideErrorLoggerRepositoryProvider));
            // The component controller is the widest binding, taking fourteen providers. A first
            // get() here constructs or reuses the ExoPlayer, statistic holder, advertisement
            // manager, error logger, advert presenter and the rest. It is the last factory in
            // initialize that anything else depends on only through the inject methods.
            this.provideMobileComponentControllerProvider = DoubleCheck.provider(MobileComponentModule_ProvideMobileComponentControllerFactory.create(mobileComponentModule, this.provideContextProvider, this.provideEventManagerProvider, this.provideExoPlayerProvider, this.provideFragmentContainerProvider, this.provideStatisticHolderProvider, this.providePlayerPreferenceProvider, this.provideUmaPlayerProvider, this.provideAdvertPlayerControllerProvider, this.provideAdvertisementManagerProvider, this.providePlaybackParamsHolderProvider, this.provideErrorLoggerComponentProvider, this.provideMobileVisualPlaybackHandlerProvider, this.provideComponentEventManagerProvider, this.provideAdvertViewPresenterProvider));
            // The fragment lifecycle listener takes only the component event manager. The
            // UmaPlayer and fragment inject paths set it; the FlutterHolder path does not.
            this.provideUmaFragmentLifecycleListenerProvider = DoubleCheck.provider(PlayerModule_ProvideUmaFragmentLifecycleListenerFactory.create(playerModule, this.provideComponentEventManagerProvider));
    }

        /**
         * Sets four members on FlutterHolder: the PiP, player, advert player and component
         * controllers, each read from a cached provider. Returns the same instance it was given.
         * Unlike the UmaPlayer and fragment paths, it sets no lifecycle listener or component
         * event manager.
         */
        private FlutterHolder injectFlutterHolder(FlutterHolder instance) {
            FlutterHolder_MembersInjector.injectSetPipController(instance, this.providePipControllerProvider.get());
            // If no target was injected before, this get() builds the whole player graph traced in
            // initialize. Any later get() in this component, from this method or another inject
            // method, reuses those objects.
            FlutterHolder_MembersInjector.injectSetPlayerController(instance, this.provideIBaseUmaPlayerProvider.get());
            FlutterHolder_MembersInjector.injectSetAdvertPlayerController(instance, this.provideAdvertPlayerControllerProvider.get());
            // By the time this runs, PlayerController and the advert controller are already
            // cached. The component controller's factory therefore reuses them rather than
            // building new ones.
            FlutterHolder_MembersInjector.injectSetComponentController$player_mobileRelease(instance, this.provideMobileComponentControllerProvider.get());
            return instance;
        }

        /**
         * Sets five members on UmaPlayer: the player, advert and component controllers, the
         * lifecycle listener and the component event manager. It sets no PiP controller, and it
         * returns the instance it was given.
         */
        private UmaPlayer injectUmaPlayer(UmaPlayer instance) {
            UmaPlayer_MembersInjector.injectSetPlayerController(instance, this.provideIBaseUmaPlayerProvider.get());
            UmaPlayer_MembersInjector.injectSetAdvertPlayerController(instance, this.provideAdvertPlayerControllerProvider.get());
            UmaPlayer_MembersInjector.injectSetComponentController$player_mobileRelease(instance, this.provideMobileComponentControllerProvider.get());
            UmaPlayer_MembersInjector.injectSetLifecycleListener$player_mobileRelease(instance, this.provideUmaFragmentLifecycleListenerProvider.get());
            UmaPlayer_MembersInjector.injectSetComponentEventManager$player_mobileRelease(instance, this.provideComponentEventManagerProvider.get());
            return instance;
        }

    /**
     * Sets all six members the bindings offer for a fragment: the player, advert, PiP and
     * component controllers, the lifecycle listener and the component event manager. Each comes
     * from the same cached providers the other inject paths read.
     */
    private UmaPlayerFragment injectUmaPlayerFragment(UmaPlayerFragment instance) {
            UmaPlayerFragment_MembersInjector.injectSetPlayerController(instance, this.provideIBaseUmaPlayerProvider.get());
            UmaPlayerFragment_MembersInjector.injectSetAdvertPlayerController(instance, this.provideAdvertPlayerControllerProvider.get());
            UmaPlayerFragment_MembersInjector.injectSetPipController(instance, this.providePipControllerProvider.get());
            UmaPlayerFragment_MembersInjector.injectSetComponentController$player_mobileRelease(instance, this.provideMobileComponentControllerProvider.get());
            UmaPlayerFragment_MembersInjector.injectSetLifecycleListener$player_mobileRelease(instance, this.provideUmaFragmentLifecycleListenerProvider.get());
            UmaPlayerFragment_MembersInjector.injectSetComponentEventManager$player_mobileRelease(instance, this.provideComponentEventManagerProvider.get());
            return instance;
        }

        /**
         * Delegates to injectUmaPlayerFragment. A fragment injected after a FlutterHolder or
         * UmaPlayer on this component receives the same controller instances those targets hold.
         */
        @Override
        public void inject(UmaPlayerFragment fragment) {
            injectUmaPlayerFragment(fragment);
        }

        /**
         * Only Builder.build() calls this constructor, with all eleven modules non-null. It just
         * runs initialize, so building a component constructs no player objects.
         */
        private DaggerMobilePlayerComponent(MobileComponentModule mobileComponentModuleParam, AdvertisementModule advertisementModuleParam, MobileAdvertModule mobileAdvertModuleParam, StatisticModule statisticModuleParam, VisitorModule visitorModuleParam, NetworkModule networkModuleParam, ContextModule contextModuleParamParam, ExoPlayerModule exoPlayerModuleParam, PlayerModule playerModuleParam, GsonModule gsonModuleParam, PipModule pipModuleParam) {
            initialize(mobileComponentModuleParam, advertisementModuleParam, mobileAdvertModuleParam, statisticModuleParam, visitorModuleParam, networkModuleParam, contextModuleParamParam, exoPlayerModuleParam, playerModuleParam, gsonModuleParam, pipModuleParam);
        }

        /**
         * Delegates to injectFlutterHolder, filling its four setters from this component's cache.
         */
        @Override
        public void inject(FlutterHolder flutterHolder) {
            injectFlutterHolder(flutterHolder);
        }

        /**
         * Delegates to injectUmaPlayer, filling its five setters from this component's cache.
         */
        @Override
        public void inject(UmaPlayer umaPlayer) {
            injectUmaPlayer(umaPlayer);
        }

        /**
         * The body is empty: no provider is read and no member of the argument is set.
         */
        @Override
        public void inject(PrimaryComponentController primaryComponentController) {
        }

        /**
         * Returns a fresh Builder. StatisticModule and ContextModule must be set on it before
         * build() is called.
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Collects module instances before construction. A setter called twice keeps the last
         * value, and each setter rejects null with a NullPointerException through
         * Objects.requireNonNull.
         */
        public static final class Builder {
            private AdvertisementModule advertisementModule;
            private ContextModule contextModule;
            private ExoPlayerModule exoPlayerModule;
            private GsonModule gsonModule;
            private MobileAdvertModule mobileAdvertModule;
            private MobileComponentModule mobileComponentModule;
            private NetworkModule networkModule;
            private PipModule pipModule;
            private PlayerModule playerModule;
            private StatisticModule statisticModule;
            private VisitorModule visitorModule;

            /**
             * Private, so builder() is the only way to obtain a Builder.
             */
            private Builder() {
            }

            /**
             * Stores the module and returns this builder so calls can be chained; if it is left
             * unset, build() creates a default instance.
             */
            public Builder advertisementModule(AdvertisementModule advertisementModule) {
                this.advertisementModule = Objects.requireNonNull(advertisementModule);
                return this;
            }

            /**
             * Only checks that the argument is non-null and then discards it. No factory in
             * initialize takes an ExoDbProviderModule, so passing one leaves the built component
             * unchanged.
             */
            @Deprecated
            public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
                Objects.requireNonNull(exoDbProviderModule);
                return this;
            }

            public Builder mobileComponentModule(MobileComponentModule mobileComponentModule) {
                this.mobileComponentModule = Objects.requireNonNull(mobileComponentModule);
                return this;
            }

            public Builder mobileAdvertModule(MobileAdvertModule mobileAdvertModule) {
                this.mobileAdvertModule = Objects.requireNonNull(mobileAdvertModule);
                return this;
            }

            public Builder statisticModule(StatisticModule statisticModule) {
                this.statisticModule = Objects.requireNonNull(statisticModule);
                return this;
            }

            public Builder visitorModule(VisitorModule visitorModule) {
                this.visitorModule = Objects.requireNonNull(visitorModule);
                return this;
            }

            public Builder networkModule(NetworkModule networkModule) {
                this.networkModule = Objects.requireNonNull(networkModule);
                return this;
            }

            /**
             * ContextModule has no default in build(), so this setter, or a NullPointerException
             * on null, must come before build().
             */
            public Builder contextModule(ContextModule contextModule) {
                this.contextModule = Objects.requireNonNull(contextModule);
                return this;
            }

            public Builder exoPlayerModule(ExoPlayerModule exoPlayerModule) {
                this.exoPlayerModule = Objects.requireNonNull(exoPlayerModule);
                return this;
            }

            public Builder playerModule(PlayerModule playerModule) {
                this.playerModule = Objects.requireNonNull(playerModule);
                return this;
            }

            public Builder gsonModule(GsonModule gsonModule) {
                this.gsonModule = Objects.requireNonNull(gsonModule);
                return this;
            }

            public Builder pipModule(PipModule pipModule) {
                this.pipModule = Objects.requireNonNull(pipModule);
                return this;
            }

            /**
             * Fills each optional module left unset with a new instance from its no-argument
             * constructor and stores it back in this builder. Calling build() again therefore
             * passes the same module objects to a second component, which still has its own cache.
             */
            public MobilePlayerComponent build() {
                if (this.mobileComponentModule == null) {
                    this.mobileComponentModule = new MobileComponentModule();
                }
                if (this.advertisementModule == null) {
                    this.advertisementModule = new AdvertisementModule();
                }
                if (this.mobileAdvertModule == null) {
                    this.mobileAdvertModule = new MobileAdvertModule();
                }
                // StatisticModule has no default. If it was never set, checkBuilderRequirement
                // throws IllegalStateException before any component exists. Example:
                // builder().contextModule(c).build() stores default MobileComponent, Advertisement
                // and MobileAdvert modules in the builder and then throws here.
                Preconditions.checkBuilderRequirement(this.statisticModule, StatisticModule.class);
                if (this.visitorModule == null) {
                    this.visitorModule = new VisitorModule();
                }
                if (this.networkModule == null) {
                    this.networkModule = new NetworkModule();
                }
                // ContextModule must also be supplied. Example:
                // builder().statisticModule(s).build() gets past the StatisticModule check, stores
                // default Visitor and Network modules, then throws IllegalStateException here.
                Preconditions.checkBuilderRequirement(this.contextModule, ContextModule.class);
                if (this.exoPlayerModule == null) {
                    this.exoPlayerModule = new ExoPlayerModule();
                }
                if (this.playerModule == null) {
                    this.playerModule = new PlayerModule();
                }
                if (this.gsonModule == null) {
                    this.gsonModule = new GsonModule();
                }
                if (this.pipModule == null) {
                    this.pipModule = new PipModule();
                }
                // The arguments follow the constructor's parameter order, with contextModule
                // seventh. Reordering either list would pass a module into the wrong parameter
                // only where the types match, which none of the eleven distinct module types
                // allow.
                return new DaggerMobilePlayerComponent(this.mobileComponentModule, this.advertisementModule, this.mobileAdvertModule, this.statisticModule, this.visitorModule, this.networkModule, this.contextModule, this.exoPlayerModule, this.playerModule, this.gsonModule, this.pipModule);
            }
        }
}
