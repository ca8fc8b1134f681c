/*
 * Estimates which video qualities a content item offers and roughly how many bytes each would take
 * to download, using the media library's DownloadHelper. start stores the params, rejects live
 * content, builds a helper for the URI's inferred type and prepares it with this object as the
 * callback. onPrepared collects the period-0 video track groups, turns them into qualities,
 * reports them, and reports the nearest match when the params name a quality type. Every failure
 * path releases the helper and then calls onMetaLoadError. The shared fields downloadHelper,
 * mappedTrackInfo and downloadParams are filled in by start and onPrepared in that order.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import tech.galvatix.player.downloader.pub.model.DownloadableQualityInfo
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.playback.ManifestParser
import tech.galvatix.player.internal.feature.quality.data.QualityParser
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Помощник в загрузке видео.
 *
 * Призван оценить доступные качества и размер контента для выбранной
 * скорости, чтобы предоставить решение о возможности скачивания.
 *
 * @property context контекст приложения
 * @property dataSourceFactory фабрика создания источников данных
 */
internal abstract class BaseDownloadHelper(
    protected val context: Context,
    private val dataSourceFactory: DataSource.Factory,
    private val startDownloadListener: StartDownloadListener? = null
) : DownloadHelper.Callback {

    /**
     * Only the adaptive DASH, SS and HLS helpers use this factory; progressive helpers get null
     * instead.
     */
    private val renderersFactory = DefaultRenderersFactory(context)
    /**
     * Set in start and used by getQualities for size estimates; release does nothing while it is
     * null.
     */
    protected var downloadHelper: DownloadHelper? = null
    /**
     * Holds the mapping for period 0, written in onPrepared.
     */
    protected var mappedTrackInfo: MappedTrackInfo? = null

    private companion object {

        /**
         * Размер одного байта в битах.
         */
        @Deprecated(message = "Use 1 byte = 2^3 bits const or transmit bit rate as bytes rate in config.")
        const val BITES_PER_BYTE = 8

        /**
         * Оценочное значение для аудио битрейта.
         */
        @Deprecated(message = "Better to choose proper audio bit rate from manifest.")
        const val DEFAULT_AUDIO_BITRATE = 65000L
    }

    /**
     * Assigned first thing in start; onPrepared and onPrepareError read it, so they throw
     * UninitializedPropertyAccessException if reached before start.
     */
    protected lateinit var downloadParams: DownloadParams

    /**
     * Показывает выбор допустимых скоростей.
     *
     * @param qualities список допустимых скоростей
     */
    abstract fun onQualitiesFetched(qualities: List<Quality>)

    /**
     * Показывает в случае, когда начало загрузки не может быть произведено.
     */
    abstract fun onMetaLoadError()

    /**
     * Предоставляет выбранную скорость для загрузки.
     */
    abstract fun onQualitySelected(quality: Quality)

    /**
     * Сообщает о работе с плэй-листом, в котором нет сегментов (почти не возможно)
     */
    abstract fun onZeroPeriodsFound()

    /**
     * Возвращает вариацию аудио битрейта либо дефолтное значение.
     */
    private fun DownloadHelper.getAudioBitrate(): Long =
        getTypedBitrate(0, C.TRACK_TYPE_AUDIO).takeIf { it > 0 }
            ?: getTypedTrackCount(0, C.TRACK_TYPE_AUDIO) * DEFAULT_AUDIO_BITRATE

    /**
     * Возвращает список вариантов для скачивания.
     */
    private fun List<TrackGroupArray?>.getQualities(manifest: Any?): List<DownloadableQualityInfo> {
        // Without a manifest there is no parser, so the playlist URI list is empty.
        val manifestParser: ManifestParser? = manifest?.let { ManifestParser(it) }
        val playListUris: List<Uri> = manifestParser?.mediaPlayListUris.orEmpty()

        // Each non-null TrackGroupArray is flattened into its groups, and each group into
        // qualities; qualities with null trackIndices are dropped, and the size falls back to 0
        // when downloadHelper is null.
        return asSequence()
            .flatMap { trackGroupArray ->
                (0 until (trackGroupArray?.length ?: 0)).mapNotNull { trackGroupArray?.get(it) }
            }
            .flatMap { QualityParser.parseQuality(it, playListUris) }
            .mapNotNull { quality ->
                quality.trackIndices
                    ?.let { downloadHelper?.getFileSize(quality) ?: 0L }
                    ?.let {
                        DownloadableQualityInfo(
                            quality = quality,
                            sizeBytes = it
                        )
                    }
            }.toList()
    }

    /**
     * Получает информацию о группах дорожек заданного типа.
     */
    private fun MappedTrackInfo.getTrackGroupsByType(target: Int): TrackGroupArray? =
        (0 until rendererCount)
            .filter { target == getRendererType(it) }
            .map { getTrackGroups(it) }
            .firstOrNull()

    /**
     * Возвращает суммарный специфичный битрейт рендерера.
     */
    private fun DownloadHelper.getTypedBitrate(
        mediaPeriodIndex: Int,
        trackType: Int,
        fixedBitrate: Int? = null
    ): Long {
        // Only the first renderer of the requested type is read, so later renderers of that type
        // add nothing.
        val mappedTrackInfo = getMappedTrackInfo(mediaPeriodIndex)
        // Sums the bitrate of every format in that renderer's groups, or only of formats equal to
        // fixedBitrate; for example, formats at 1,000,000 and 2,000,000 without a fixed value give
        // 3,000,000.
        return mappedTrackInfo.getTrackGroupsByType(trackType)?.let { trackGroupArray ->
            (0 until trackGroupArray.length)
                .map { trackGroupArray.get(it) }
                .flatMap { trackGroup ->
                    (0 until trackGroup.length)
                        .map { trackGroup.getFormat(it) }
                        .filter { fixedBitrate == null || it.bitrate == fixedBitrate }
                }
                .sumOf { it.bitrate.toLong() }
        } ?: 0L
    }

    /**
     * Возвращает количество специфичных дорожек рендерера.
     */
    private fun DownloadHelper.getTypedTrackCount(mediaPeriodIndex: Int, trackType: Int): Int {
        // Counts the tracks across all groups of the first matching renderer; for example, groups
        // of 2 and 1 tracks give 3, which the audio fallback multiplies by 65,000.
        val mappedTrackInfo = getMappedTrackInfo(mediaPeriodIndex)

        return mappedTrackInfo.getTrackGroupsByType(trackType)?.let {
            (0 until it.length)
                .map { pos -> it.get(pos) }
                .sumOf { trackGroup -> trackGroup.length }
        } ?: 0
    }

    /**
     * Определяет видео-битрейт, в зависимости от типа, фиксированный или целый спектр.
     */
    private fun DownloadHelper.getVideoBitrate(quality: Quality): Long {
        // Type 0 sums every video format's bitrate; any other type keeps only formats at this
        // quality's bitrate.
        fun Quality.getFixedBitrate() = if (type != 0) bitrate else null
        return getTypedBitrate(0, C.TRACK_TYPE_VIDEO, quality.getFixedBitrate())
    }

    /**
     * Определяет длительность видео.
     */
    private fun DownloadHelper.getVideoDurationSec(): Long {
        // Despite its name, this returns seconds: HLS microseconds are divided by 1,000,000 and
        // DASH milliseconds by 1,000, while any other manifest gives 0, which makes the size 0.
        fun Any?.getDurationMs(): Long {
            return when (this) {
                is HlsManifest -> mediaPlaylist.durationUs / 1000 / 1000
                is DashManifest -> durationMs / 1000
                else -> 0L
            }
        }
        return getManifest().getDurationMs()
    }

    /**
     * Подсчитывает размер потокового видео в зависимости:
     * - от массивов видео и аудио битрейтов,
     * - от длительности.
     *
     * @return оценочный размер контента в байтах.
     */
    protected fun DownloadHelper.getFileSize(quality: Quality): Long {
        // An IllegalStateException from periodCount, as well as zero periods, yields a size of 0
        // instead of an error.
        try {
            if (periodCount == 0) {
                return 0
            }
        } catch (e: java.lang.IllegalStateException) {
            return 0
        }
        val videoBitrate = getVideoBitrate(quality)
        val audioBitrate = getAudioBitrate()
        val videoDuration = getVideoDurationSec()
        // Bits per second are divided by 8 before multiplying. For example, (2,000,000 + 130,000)
        // / 8 = 266,250 bytes per second, and over 600 s that is 159,750,000 bytes.
        return ((videoBitrate + audioBitrate) / BITES_PER_BYTE) * videoDuration
    }

    /**
     * Получает отображение доступных видео дорожек и сообщает о
     * начальном выборе качества настройкой параметров.
     */
    override fun onPrepared(helper: DownloadHelper) {
        // With no periods, no qualities are reported and the helper is released.
        if (helper.periodCount == 0) {
            onZeroPeriodsFound()
            release()
        } else {
            mappedTrackInfo = helper.getMappedTrackInfo(0)

            // Unlike getTrackGroupsByType, this keeps the groups of every video renderer, not just
            // the first.
            val trackGroupsList: List<TrackGroupArray?> = (0 until (mappedTrackInfo?.rendererCount ?: 0))
                .filter { C.TRACK_TYPE_VIDEO == mappedTrackInfo?.getRendererType(it) }
                .map { mappedTrackInfo?.getTrackGroups(it) }
            val qualities = trackGroupsList.getQualities(helper.getManifest()).map { it.quality }

            onQualitiesFetched(qualities)

            // Selection happens only when a quality type was requested; an empty list makes
            // getNearQuality return null, so nothing is selected.
            downloadParams.qualityType
                ?.let {
                    qualities.getNearQuality(it)?.let { onQualitySelected(it) }
                }
        }
    }

    /**
     * Инициализация загрузки.
     */
    protected fun start(downloadParams: DownloadParams) {
        this.downloadParams = downloadParams
        with(downloadParams) {
            // The release here acts on any helper left over from an earlier start, because no new
            // one has been built yet.
            if ((videoDownloadableContent as? Content)?.isLive == true) {
                release()
                onMetaLoadError()
                startDownloadListener?.onIncorrectDownloadType(videoDownloadableContent)
            } else {
                // Errors thrown by getDownloadHelper itself are not caught here, because the call
                // sits before the try block.
                downloadHelper = getDownloadHelper(context, videoDownloadableContent, dataSourceFactory)
                try {
                    // Preparation finishes asynchronously, and its results arrive through
                    // onPrepared or onPrepareError.
                    downloadHelper?.prepare(this@BaseDownloadHelper)
                } catch (e: Exception) {
                    Utils.printError(e)
                    release()
                    onMetaLoadError()
                    startDownloadListener?.onUnexpectedError(videoDownloadableContent)
                }
            }
        }
    }

    /**
     * Выбирает подходящий хелпер в зависимости от типа контента.
     */
    private fun getDownloadHelper(
        context: Context,
        content: DownloadableDrmContent,
        defaultDataSourceFactory: DataSource.Factory
    ): DownloadHelper {
        val uri = content.uri
        val inferredType = Util.inferContentType(uri)

        // This log line also prints for types that the when below then rejects.
        if (inferredType != C.CONTENT_TYPE_OTHER) {
            Utils.print("Получение метаданных")
        }

        // DASH, SS and HLS use the renderers and data source factory; any other recognised type
        // throws IllegalStateException.
        return when (inferredType) {
            C.TYPE_DASH,
            C.TYPE_SS,
            C.TYPE_HLS ->
                DownloadHelper.forMediaItem(
                    MediaItem.fromUri(uri),
                    DownloadHelper.getDefaultTrackSelectorParameters(context),
                    renderersFactory,
                    defaultDataSourceFactory
                )

            C.CONTENT_TYPE_OTHER -> {
                val mediaItem = MediaItem.fromUri(uri)
                // This asserts that the URI together with the item's MIME type still infers as
                // progressive before a helper without renderers or data source is built.
                val localConfiguration = mediaItem.localConfiguration!!
                Assertions.checkArgument(
                    Util.inferContentTypeForUriAndMimeType(
                        localConfiguration.uri,
                        localConfiguration.mimeType
                    ) == C.CONTENT_TYPE_OTHER
                )
                DownloadHelper.forMediaItem(
                    mediaItem,
                    DownloadHelper.getDefaultTrackSelectorParameters(context),
                    /* renderersFactory = */ null,
                    /* dataSourceFactory = */ null
                )
            }

            else -> throw IllegalStateException("Unsupported type: $inferredType")
        }
    }

    /**
     * Preparation errors are logged, the helper is released and the listener is notified.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        // Releases first, then notifies the subclass and the listener with the content from the
        // stored params.
        Utils.printError(e)
        release()
        onMetaLoadError()
        startDownloadListener?.onUnexpectedError(downloadParams.videoDownloadableContent)
    }

    /**
     * Освобождает ресурсы экземпляра подготовки к загрузке.
     */
    protected fun release() {
        // The field is not cleared, so a later release calls release on the same helper again.
        downloadHelper?.release()
    }
}
