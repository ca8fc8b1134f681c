/*
 * Prepares a video download once the base helper has loaded the stream's metadata. When a quality
 * is chosen, it replaces the track selections in every period so that video renderers keep only
 * tracks whose bitrate exactly matches the chosen quality, while other renderers keep all their
 * tracks. It then packs the content's metadata as JSON into a DownloadRequest, queues it through
 * downloadParams, and releases the helper. If the stream has no periods, it queues the whole
 * stream without any quality.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.pub.model.Quality

/**
 * Handles the first steps for downloading a video content.
 *
 * A [DefaultTrackSelector] is used to select the desired tracks.
 *
 * If the video has several quality levels, any trackSelector is used for help
 * to choose the correct video format depending on the quality parameter.
 * @see onQualitySelected
 *
 * After preparing the download request,
 * an instance of [StartDownloadListener] serves to notify about some errors
 *
 * @property context                to build MediaSource
 * @property dataSourceFactory      to build MediaSource
 * @property startDownloadListener  notification about some errors
 * @property gson                   to create download request
 *
 */
internal class StartDownloadHelper(
    context: Context,
    dataSourceFactory: DataSource.Factory,
    startDownloadListener: StartDownloadListener,
    private val gson: Gson
) : BaseDownloadHelper(context, dataSourceFactory, startDownloadListener) {

    /**
     * Default selector parameters for this context, built once and reused for every renderer in
     * onQualitySelected.
     */
    private val trackSelectorParameters: DefaultTrackSelector.Parameters =
        DownloadHelper.getDefaultTrackSelectorParameters(context)

    /**
     * Returns null when downloadHelper is null, and then nothing is queued. A null quality leaves
     * qualityType null, as on the zero-period path.
     */
    private fun buildDownloadRequest(quality: Quality? = null): DownloadRequest? {
        with(downloadParams.videoDownloadableContent) {
            val downloadData = DownloadData(
                name = title,
                queueIndex = downloadParams.queueInfo.queueIndex,
                queueId = downloadParams.queueInfo.queueId,
                license = downloadParams.licenseInfo?.license,
                thumbUrl = downloadParams.thumbUrl,
                licenseUrl = drmLicenseUrl,
                licenseFoulDate = downloadParams.licenseInfo?.licenseFoulDate,
                requestHeaders = requestHeaders,
                encryptType = encryptType,
                data = downloadParams.data,
                qualityType = quality?.type
            )
            // The Gson JSON of DownloadData, as bytes, becomes the request's custom data, so the
            // queue entry carries its title, license and queue details.
            return downloadHelper?.getDownloadRequest(id, gson.toJson(downloadData).toByteArray())
        }
    }

    private fun download(request: DownloadRequest) {
        // The request is queued under the same queue index that was serialized into its data.
        downloadParams.addDownload(request, downloadParams.queueInfo.queueIndex)
    }

    /**
     * rendererIndex is compared against the track-type constant, so callers must pass the renderer
     * type and not its position.
     */
    private fun getSelectionOverrides(
        trackGroup: TrackGroup,
        indexInTrackGroupArray: Int,
        optimalBitrate: Int,
        rendererIndex: Int?
    ): List<DefaultTrackSelector.SelectionOverride> =
        (0 until trackGroup.length).mapNotNull { trackIndex ->
            val trackFormat = trackGroup.getFormat(trackIndex)
            // Example: video bitrates 500000, 1000000 and 2000000 with optimalBitrate 1000000 give
            // one override, for track 1. If no bitrate is equal, the list is empty. Non-video
            // groups get one single-track override per track.
            when (rendererIndex) {
                C.TRACK_TYPE_VIDEO ->
                    if (trackFormat.bitrate == optimalBitrate)
                        DefaultTrackSelector.SelectionOverride(
                            /* groupIndex = */ indexInTrackGroupArray,
                            /* tracks = */ intArrayOf(trackIndex),
                            /* type = */ 0
                        )
                    else null

                else -> DefaultTrackSelector.SelectionOverride(
                    /* groupIndex = */ indexInTrackGroupArray,
                    /* tracks = */ intArrayOf(trackIndex),
                    /* type = */ 0
                )
            }
        }

    override fun onQualitiesFetched(qualities: List<Quality>) {}

    override fun onQualitySelected(quality: Quality) {
        // A null helper gives zero periods, so the loop is skipped and only the request build and
        // release run.
        repeat(downloadHelper?.periodCount ?: 0) { periodIndex ->
            downloadHelper?.clearTrackSelections(periodIndex)
            repeat(mappedTrackInfo?.rendererCount ?: 0) {
                val periodSelectionOverrides = ArrayList<DefaultTrackSelector.SelectionOverride>()
                val rendererType = mappedTrackInfo?.getRendererType(it)
                // A renderer without track groups is skipped, and no selection is added for it.
                val trackGroupArray = mappedTrackInfo?.getTrackGroups(it) ?: return@repeat
                (0 until trackGroupArray.length).mapNotNull { groupIndex -> trackGroupArray.get(groupIndex) }
                    .forEachIndexed { index, trackGroup ->
                        periodSelectionOverrides += getSelectionOverrides(
                            trackGroup = trackGroup,
                            indexInTrackGroupArray = index,
                            optimalBitrate = quality.bitrate,
                            rendererIndex = rendererType
                        )
                    }
                // All overrides from all of the renderer's groups are applied together with the
                // shared parameters.
                downloadHelper?.addTrackSelectionForSingleRenderer(
                    periodIndex, it, trackSelectorParameters, periodSelectionOverrides
                )
            }
        }
        // The request is built only after every period's selections are set, so it reflects the
        // chosen tracks.
        buildDownloadRequest(quality)?.let(::download)
        release()
    }

    override fun onMetaLoadError() {}

    /**
     * With no periods there is nothing to select, so the request is built without a quality and
     * the helper is released.
     */
    override fun onZeroPeriodsFound() {
        Utils.print("No periods found. Downloading entire stream.")
        buildDownloadRequest()?.let(::download)
        release()
    }

    /**
     * Entry point. The base class loads the metadata and then calls back into onQualitySelected or
     * onZeroPeriodsFound.
     */
    fun load(downloadParams: DownloadParams) = super.start(downloadParams)
}
