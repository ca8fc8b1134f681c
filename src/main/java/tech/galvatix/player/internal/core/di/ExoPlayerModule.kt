/*
 * Supplies the Dagger singletons that set up playback: one bandwidth meter, one adaptive track
 * selector and one HTTP data source factory carrying the injected user agent are each created once
 * and shared. The player builder combines them with a custom renderers factory and a media source
 * factory that reads through that HTTP factory, and the same selector also goes to the video track
 * parser. Captions get their own HTTP factory with separate timeouts, so changing one never alters
 * the other.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory
import tech.galvatix.player.internal.feature.playback.render.CustomRenderersFactory
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser

/**
 * [Dagger 2 module][Module] to provide dependencies regarding [ExoPlayer].
 */
@Module
internal class ExoPlayerModule {

    @Provides
    @Singleton
    fun provideExoPlayerBuilder(context: Context,
                                bandwidthMeter: DefaultBandwidthMeter,
                                trackSelector: DefaultTrackSelector,
                                defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory): ExoPlayer.Builder {
        return ExoPlayer.Builder(
            context, CustomRenderersFactory(context)
        ).let { exoPlayerBuilder ->
            exoPlayerBuilder.setTrackSelector(trackSelector)
            // DefaultDataSource.Factory serves local schemes such as file, asset and content
            // itself and hands only http(s) URIs to the injected HTTP factory, so the user agent
            // applies to network media only.
            exoPlayerBuilder.setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    DefaultDataSource.Factory(context,
                        defaultHttpDataSourceFactory),
                    DefaultExtractorsFactory()
                ))
            exoPlayerBuilder.setLoadControl(DefaultLoadControl())
            exoPlayerBuilder.setBandwidthMeter(bandwidthMeter)
            exoPlayerBuilder.setAnalyticsCollector(DefaultAnalyticsCollector(Clock.DEFAULT))
            // With lazy preparation, media sources in the playlist are prepared only when playback
            // needs them rather than all at once.
            exoPlayerBuilder.setUseLazyPreparation(true)
            // The player is bound to the main looper, so calls on the built player must come from
            // the main thread.
            exoPlayerBuilder.setLooper(Looper.getMainLooper())
            // Playback pauses when audio becomes noisy, for example when headphones are unplugged.
            exoPlayerBuilder.setHandleAudioBecomingNoisy(true)
            exoPlayerBuilder
        }
    }

    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(context: Context,
                                     defaultBandwidthMeter: DefaultBandwidthMeter,
                                     defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory): DefaultDataSourceFactory {
        // The bandwidth meter passed here is the same singleton given to the player builder, so
        // transfers made through this factory also feed its estimate.
        return DefaultDataSourceFactory(context, defaultBandwidthMeter, defaultHttpDataSourceFactory)
    }

    @Provides
    @Singleton
    fun getDefaultDefaultBandwidthMeter(context: Context): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(context).build()
    }

    @Provides
    @Singleton
    fun provideTrackSelector(context: Context): DefaultTrackSelector {
        // The adaptive factory lets the selector switch between video variants as measured
        // bandwidth changes instead of fixing a single track.
        return DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    }

    @Provides
    @Singleton
    fun provideVideoTrackParser(screenQualityType: Int?, trackSelector: DefaultTrackSelector): VideoTrackParser {
        // screenQualityType may be null and is passed on unchanged; the parser gets the same
        // selector instance the player uses.
        return VideoTrackParser(trackSelector, screenQualityType)
    }

    @Provides
    @Singleton
    fun provideDefaultHttpDataSourceFactory(userAgent: String): DefaultHttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
    }

    @Provides
    @Singleton
    fun provideCaptionsHttpDataSourceFactory(userAgent: String): CaptionsHttpDataSourceFactory {
        // A redirect that switches between http and https makes the request fail instead of being
        // followed.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(CONNECTION_TIMEOUT)
            .setReadTimeoutMs(SOCKET_TIMEOUT)
            .setAllowCrossProtocolRedirects(false)
        return CaptionsHttpDataSourceFactory(dataSourceFactory)
    }

    /**
     * Both values are in milliseconds, as the Ms setters expect, so 5000 means a five-second
     * connect or read limit.
     */
    private companion object {
        const val CONNECTION_TIMEOUT = 5000
        const val SOCKET_TIMEOUT = 5000
    }
}
