/*
 * Fetches the two pieces a UMA download needs, its content list and its track info, and joins them
 * into one success callback. load clears earlier results and starts both requests. The interactor
 * answers through the UmaInteractorOutput methods in either order, and whichever result arrives
 * second calls onSuccess with the list titled from the track info plus its thumbnail URL. Every
 * error is forwarded to onError, and load must run before any answer arrives because both
 * callbacks are lateinit.
 */
package tech.galvatix.player.internal.feature.downloading.video

import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent

internal class UmaDownloadProvider(
    private val umaInteractor: UmaInteractorInput
) : UmaInteractorOutput {

    private var title: String? = null
    private var thumbsUrl: String? = null

    private var downloadableContents: UmaContentList? = null

    private lateinit var onError: (UserError?) -> Unit
    private lateinit var onSuccess: (UmaContentList, String?) -> Unit

    /**
     * Binds this provider as the interactor's output when it is constructed, so results reach it
     * without load having to register it.
     */
    init {
        umaInteractor.setOutput(this)
    }

    fun load(
        umaContent: UmaInputContent,
        onSuccess: (UmaContentList, String?) -> Unit,
        onError: (UserError?) -> Unit,
    ) {
        this.onError = onError
        this.onSuccess = onSuccess
        // Reset so that values from a previous load cannot complete the new one.
        title = null
        thumbsUrl = null
        downloadableContents = null

        umaInteractor.run {
            getOption(umaContent.id)
            getTrackInfo(umaContent.id)
        }
    }

    override fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>?,
        cached: Boolean
    ) {
        // Completes here only if track info has already arrived with a non-null title; otherwise
        // the list is only stored for onTrackInfoFetched to complete.
        title
            ?.let {
                contents.setTitle(it)
                onSuccess(contents, thumbsUrl)
            }

        downloadableContents = contents
    }

    override fun onTrackInfoFetched(trackInfo: TrackInfo?, umaParams: DraftUmaAdditionalContentParams?) {
        downloadableContents
            ?.let {
                // The track info's title replaces the list's own title when present.
                trackInfo?.title?.let { newTitle -> it.setTitle(newTitle) }
                onSuccess(it, trackInfo?.thumbnailUrl)
            }

        // Stored after the check, for use when the content list arrives later.
        thumbsUrl = trackInfo?.thumbnailUrl
        title = trackInfo?.title
    }

    override fun onLockFetched(error: UserError?) {
        onProviderError(error)
    }

    override fun onFetchError(error: UmaErrorType) {
        onProviderError(error.toUserError())
    }

    private fun onProviderError(error: UserError?) {
        onError(error)
    }

}
