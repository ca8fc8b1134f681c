package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.pub.model.Quality

/**
 * Класс, предоставляющий получение размера видео в зависимости от его качества.
 */
internal class GetSizeHelper(
    context: Context,
    dataSourceFactory: DataSource.Factory,
) : BaseDownloadHelper(context, dataSourceFactory) {

    /**
     *  Возвращает контент для загрузки из параметров загрузки
     */
    private val content: DownloadableContent
        get() = downloadParams.videoDownloadableContent

    /**
     * Возвращает слушатель событий (прогресс, ошибки, и т.п.) загрузки
     */
    private val listener: UmaDownloadListener
        get() = downloadParams.listener

    /**
     * True, если данный хелпер нужно использовать для получения размеров всех качеств, которые доступны для скачивания
     */
    private val shouldReturnAllQualities: Boolean
        get() = downloadParams.qualityType == null

    /**
     * Запускает получение размеров доступных качеств видео.
     *
     * @param downloadParams параметры загрузки видео
     */
    fun requestByteSize(downloadParams: DownloadParams) {
        start(downloadParams)
    }

    /**
     * Meta load errors and zero periods both report null sizes, unlike an empty list.
     */
    override fun onMetaLoadError() {
        listener.onDownloadSizeFetched(content, null)
    }

    /**
     * Reports only when no quality type was requested; every fetched quality then gets a size
     * entry, in the fetched order.
     */
    override fun onQualitiesFetched(qualities: List<Quality>) {
        if (shouldReturnAllQualities) {
            // Without a download helper nothing is reported from this callback.
            downloadHelper?.let { downloadHelper ->
                val qualitiesSize = mutableListOf<QualitySize>()
                for (quality in qualities) {
                    val fileSize = downloadHelper.getFileSize(quality)
                    qualitiesSize.add(QualitySize(quality.type, fileSize))
                }
                listener.onDownloadSizeFetched(content, qualitiesSize)
            }
        }
    }

    /**
     * Used when a quality type was requested; reports a one-entry list for the selected quality.
     */
    override fun onQualitySelected(quality: Quality) {
        if (!shouldReturnAllQualities) {
            val selectedQualitiesSize = mutableListOf<QualitySize>()
            // Without a download helper the listener still gets a list, but an empty one rather
            // than null.
            downloadHelper?.let { downloadHelper ->
                val fileSize = downloadHelper.getFileSize(quality)
                selectedQualitiesSize.add(QualitySize(quality.type, fileSize))
            }
            listener.onDownloadSizeFetched(content, selectedQualitiesSize)
        }
    }

    override fun onZeroPeriodsFound() {
        listener.onDownloadSizeFetched(content, null)
    }
}
