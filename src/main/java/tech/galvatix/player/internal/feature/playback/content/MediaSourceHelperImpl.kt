/*
 * Builds the ExoPlayer MediaSource for a piece of content. It prefers a downloaded copy when the
 * download tracker knows the URI, and otherwise builds a streaming source chosen by content type:
 * DASH, SmoothStreaming, HLS or progressive. DRM content gets a DefaultDrmSessionManager for
 * Widevine or PlayReady when the device supports that scheme, and a key update that leaves no
 * usable key is reported to the player listener as an error. Captions become single-sample SubRip
 * sources merged beside the video. setHeaders stores headers and replaces the shared default data
 * source factory, so it must run before getMediaSource for the headers to reach new sources.
 */
package tech.galvatix.player.internal.feature.playback.content

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.util.ArrayMap
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import tech.galvatix.player.internal.feature.caching.di.CacheModule
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.caption.CaptionsLoadErrorPolicy
import tech.galvatix.player.internal.feature.caption.UmaCaptionMediaSourceEventListener
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher
import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent
import java.util.UUID
import javax.inject.Inject

internal class MediaSourceHelperImpl(
    private val userAgent: String,
    private val contentParams: ContentParams,
    private val playerListener: Player.Listener,
    private val errorHandlingPolicy: UmaErrorHandlingPolicy,
    private val defaultBandwidthMeter: DefaultBandwidthMeter,
) : MediaSourceHelper {

    /**
     * Set only by setHeaders; while it is null, the cache-backed HTTP factory sends userAgent
     * instead.
     */
    private var headers: ArrayMap<String, String>? = null

    /**
     * Filled by the download component in init; it stays null when DownloaderComponentHolder has
     * no component, and then getMediaSource never looks for downloads.
     */
    @set:Inject
    var cacheMediaSourceFetcher: CacheMediaSourceFetcher? = null

    init {
        val component: DownloadComponent? = DownloaderComponentHolder.get()
        component?.inject(this)
    }

    /**
     * Lazy, so it is built on the first caption request, reads captionsHttpDataSourceFactory at
     * that moment, and is then shared by every caption source.
     */
    private val captionsMediaSourceFactory by lazy {
        return@lazy SingleSampleMediaSource.Factory(contentParams.captionsHttpDataSourceFactory.factory)
            .apply {
                // if all caption sources failed, this error shouldn't cause playback fail
                setTreatLoadErrorsAsEndOfStream(true)
                setLoadErrorHandlingPolicy(CaptionsLoadErrorPolicy())
            }
    }

    /**
     * Non-DRM content, or content with a null or empty license URL, gets DRM_UNSUPPORTED so that
     * it plays clear; license carries a stored offline license from a download.
     */
    private fun getDrmSessionManager(drmContent: DownloadableDrmContent?, license: String? = null): DrmSessionManager {
        val licenseUrl = drmContent?.drmLicenseUrl
        return if (drmContent == null || licenseUrl.isNullOrEmpty()) {
            DrmSessionManager.DRM_UNSUPPORTED
        } else {
            getDrmSessionManager(
                drmContent.encryptType,
                licenseUrl,
                license,
                drmContent.requestHeaders.orEmpty()
            )
        }
    }

    private fun getDrmSessionManager(
        drmContentType: String?,
        drmLicenseUrl: String,
        drmLicense: String? = null,
        drmContentRequestParams: Map<String, String>,
    ): DrmSessionManager {
        val drmSchemeUuid = getDrmSchemeUuid(drmContentType)
        // A scheme the device's MediaDrm cannot handle yields DRM_UNSUPPORTED here instead of an
        // error while the manager is built.
        return if (MediaDrm.isCryptoSchemeSupported(drmSchemeUuid)) {
            createDrmSessionManager(drmSchemeUuid, drmLicenseUrl, drmLicense, drmContentRequestParams)
        } else {
            DrmSessionManager.DRM_UNSUPPORTED
        }
    }

    private fun createDrmSessionManager(
        drmSchemeUuid: UUID,
        drmLicenseUrl: String,
        drmLicense: String? = null,
        drmContentRequestParams: Map<String, String> = mapOf(),
    ): DrmSessionManager {
        // With forceDefaultLicenseUrl false, a license URL carried inside a key request is used in
        // place of drmLicenseUrl.
        val mediaDrmCallback = HttpMediaDrmCallback(
            drmLicenseUrl,
            false,
            contentParams.httpDataSourceFactory
        )
        val drmSessionManagerProvider = ExoMediaDrm.Provider { uuid ->
        val frameworkMediaDrm = FrameworkMediaDrm.newInstance(uuid)
        // The key-status listener needs API 23, so expired keys are not reported on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            frameworkMediaDrm.setOnKeyStatusChangeListener { _, _, exoKeyInformation, _ ->
                if (!hasUsableKey(exoKeyInformation)) {
                    playerListener.onPlayerError(UmaExoPlayerListener.drmKeyExpiredException)
                }
            }
        }
        frameworkMediaDrm
        }
        val drmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(drmSchemeUuid, drmSessionManagerProvider)
            .setKeyRequestParameters(drmContentRequestParams)
            .build(mediaDrmCallback)
        // A given license switches the manager to MODE_PLAYBACK, using its UTF-8 bytes as the
        // offline key set id, so the stored keys are used instead of a fresh license request.
        drmLicense?.let {
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, drmLicense.toByteArray())
        }
        return drmSessionManager
    }

    /**
     * An empty status list gives false, so an empty key update is also reported as expired keys.
     */
    private fun hasUsableKey(exoKeyInformation: List<ExoMediaDrm.KeyStatus>): Boolean {
        return exoKeyInformation.any { keyStatus ->
            keyStatus.statusCode == MediaDrm.KeyStatus.STATUS_USABLE
        }
    }

    private fun getDrmSchemeUuid(drmContentType: String?) =
        when (drmContentType) {
            "widevine" -> C.WIDEVINE_UUID
            "playready" -> C.PLAYREADY_UUID
            else -> C.UUID_NIL
        }

    /**
     * An explicit content.type wins; otherwise the type is inferred from the URI, so a path ending
     * in .m3u8 gives TYPE_HLS.
     */
    private fun getExoContentType(content: Content) =
        content.type ?: Util.inferContentType(content.uri)

    private fun getExoSourceFactory(
        exoTape: Int,
        isLive: Boolean,
        drmSessionManagerProvider: DrmSessionManagerProvider,
        shouldUseCache: Boolean,
    ): MediaSourceFactory {
        // Only the DASH and SmoothStreaming factories receive the DRM provider, and only the HLS
        // and progressive factories can read through the cache.
        return when (exoTape) {
            C.TYPE_DASH -> DashMediaSource.Factory(contentParams.defaultDataSourceFactory).apply {
                setLoadErrorHandlingPolicy(errorHandlingPolicy)
                setDrmSessionManagerProvider(drmSessionManagerProvider)
            }
            C.TYPE_SS ->
                SsMediaSource.Factory(contentParams.defaultDataSourceFactory).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                    setDrmSessionManagerProvider(drmSessionManagerProvider)
                }
            C.TYPE_HLS ->
                HlsMediaSource.Factory(getCacheableDataSourceFactory(isLive, shouldUseCache)).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                }
            else ->
                ProgressiveMediaSource.Factory(getCacheableDataSourceFactory(isLive, shouldUseCache)).apply {
                    setLoadErrorHandlingPolicy(errorHandlingPolicy)
                }
        }
    }

    private fun getCacheableDataSourceFactory(isLive: Boolean, shouldUseCache: Boolean): DataSource.Factory {
        // Live streams, and calls with shouldUseCache false (a retry after an error), go straight
        // to the default factory.
        return if (isLive || !shouldUseCache) {
            contentParams.defaultDataSourceFactory
        } else {
            getDataSourceFactoryWithCache()
        }
    }

    private fun getDataSourceFactoryWithCache(): DataSource.Factory {
        // When no SimpleCache has been created, the default factory is returned unchanged.
        val cache = CacheModule.simpleCache
        return if (cache == null) {
            contentParams.defaultDataSourceFactory
        } else {
            // FLAG_BLOCK_ON_CACHE makes a read wait for another reader's lock on the same cached
            // content instead of bypassing the cache.
            CacheDataSource.Factory()
                .setCache(cache)
                .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
                .apply {
                    // A new HTTP upstream is built on each call, mirroring the user agent and
                    // Referer that setHeaders applied to the default factory.
                    val customHttpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                        // falls back to the default user agent when no headers have been set
                        headers?.let { headers ->
                            setUserAgent(headers["User-Agent"])
                            headers["Referer"]?.let {
                                setDefaultRequestProperties(mapOf("Referer" to it))
                            }
                            // Unit keeps the let result non-null when Referer is absent; without
                            // it the elvis branch would overwrite the header's User-Agent with
                            // userAgent.
                            Unit
                        } ?: setUserAgent(userAgent)
                    }
                    setUpstreamDataSourceFactory(customHttpDataSourceFactory)
                }
        }
    }

    private fun getLeafMediaSource(content: Content, shouldUserCache: Boolean): MediaSource {
        // Content that is not a DrmContent passes null and so gets DRM_UNSUPPORTED.
        return createLeafMediaSource(content, getDrmSessionManager(content as? DrmContent), shouldUserCache)
    }

    /**
     * A null list returns null, and getMediaSource then skips merging; an empty list returns an
     * empty array, which still yields a MergingMediaSource holding only the video.
     */
    private fun getCaptionsMediaSources(captions: List<CaptionFromBack>?): Array<SingleSampleMediaSource>? {
        return captions?.map { caption ->
            val mediaItemSubtitle = caption.toMediaItemSubtitle()
            captionsMediaSourceFactory
                .createMediaSource(mediaItemSubtitle, C.TIME_UNSET)
                .apply {
                    // Each caption source reports its load events on the callback handler to
                    // captionErrorLoadListener.
                    addEventListener(contentParams.callbackHandler, UmaCaptionMediaSourceEventListener(contentParams.captionErrorLoadListener))
                }
        }
            ?.toTypedArray()
    }

    /**
     * Every caption is typed as SubRip, and langTitle serves as both language and label.
     */
    private fun CaptionFromBack.toMediaItemSubtitle() =
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(file)).setMimeType(MimeTypes.APPLICATION_SUBRIP).setLanguage(langTitle).setLabel(langTitle).build()

    private fun createLeafMediaSource(content: Content, drmSessionManager: DrmSessionManager, shouldUseCache: Boolean): MediaSource {
        val exoContentType = getExoContentType(content)
        // The provider ignores the MediaItem and always hands back this one manager.
        val drmSessionManagerProvider = DrmSessionManagerProvider { drmSessionManager }
        val exoSourceFactory = getExoSourceFactory(exoContentType, content.isLive, drmSessionManagerProvider, shouldUseCache)
        return exoSourceFactory.createMediaSource(MediaItem.fromUri(content.uri))
    }

    override fun getMediaSource(content: Content, captions: List<CaptionFromBack>?, isPrepareFromError: Boolean): MediaSource {
        var videoMediaSource: MediaSource? = null
        val fetcher = cacheMediaSourceFetcher
        if (fetcher != null) {
            // Looks up a download by content URI; a request without data, or whose data the
            // fetcher cannot read, falls back to streaming.
            val downloadRequest = fetcher.videoDownloadTracker.getDownloadRequest(content.uri)

            val data = downloadRequest?.let {
                it.data?.let { downloadRequestData -> fetcher.getDownloadData(downloadRequestData) }
            }
            if (downloadRequest != null && data != null) {
                val videoDownloadId = downloadRequest.id
                val license = data.license
                val downloadableDrmContent =
                    with(fetcher) { data.toDownloadableContent(videoDownloadId, content.uri) }
                // The downloaded media reads through the fetcher's cache factory, and the
                // download's license restores its offline keys.
                videoMediaSource = DownloadHelper.createMediaSource(
                    downloadRequest,
                    fetcher.cacheDataSourceFactory,
                    getDrmSessionManager(downloadableDrmContent, license)
                )
            }
        }

        // isPrepareFromError turns the cache off for the streaming path, so a retry after an error
        // fetches from the network.
        val mediaSource = videoMediaSource ?: getLeafMediaSource(content, !isPrepareFromError)
        // The track-change listener is attached to the video source only, before any merge with
        // captions.
        mediaSource.addEventListener(
            contentParams.callbackHandler,
            UmaMediaSourceEventListener(contentParams.trackChangeListener)
        )
        val captionsMediaSources = getCaptionsMediaSources(captions)
        return when {
            // The video source comes first, followed by one source per caption in list order.
            captionsMediaSources != null -> MergingMediaSource(mediaSource, *captionsMediaSources)
            else -> mediaSource
        }
    }

    override fun setHeaders(context: Context, headers: ArrayMap<String, String>) {
        this.headers = headers
        val customHttpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(headers["User-Agent"])
            // only add the Referer header if not null, otherwise the default behaviour is unchanged
            headers["Referer"]?.let {
                setDefaultRequestProperties(mapOf("Referer" to it))
            }
        }
        // The replacement factory serves DASH and SmoothStreaming, and HLS or progressive when no
        // cache is used, for sources built afterwards.
        contentParams.defaultDataSourceFactory = DefaultDataSourceFactory(
            context,
            defaultBandwidthMeter,
            customHttpDataSourceFactory
        )
    }
}
