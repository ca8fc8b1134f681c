/*
 * Turns an option response into an ordered list of playable contents and reports the result to an
 * UmaInteractorOutput. onSuccess builds the list through fillContents, which adds DRM entries
 * first in drmTypes order, then a live HLS entry, then the MPD, default and m3u8 URLs from the
 * chosen balancer. An empty list is reported as a fetch error. Otherwise the list, params built
 * from the response, its stats and the cached flag go to onDataFetched. A lock response becomes a
 * lock error through createLock and is sent to onLockFetched.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import android.net.Uri
import tech.galvatix.player.internal.feature.content.uma.data.repository.ParserUtils
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.EncryptionRules
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DrmContent

internal class OptionCallbackImpl(
    private val optionId: String,
    private val drmTypes: Array<String>,
    private val output: UmaInteractorOutput,
    private val trackIndex: Int?,
    private val cached: Boolean,
) : ResponseCallback<OptionResponse> {

    override fun onSuccess(model: OptionResponse) {
        val contents = fillContents(model)
        if (contents.isEmpty()) {
            // No URL was found for any DRM type or balancer, so an error is reported in place of
            // an empty list.
            output.onFetchError(UmaErrorType(0, 3, true))
        } else {
            val umaParams = DraftUmaAdditionalContentParams.newInstance(optionId, model)
            output.onDataFetched(contents, umaParams, model.stat, cached)
        }
    }

    private fun fillContents(model: OptionResponse): UmaContentList {
        val list = UmaContentList()

        // The log level is forwarded before any content is built, even when the list later turns
        // out empty.
        model.logLevel?.let {
            output.onLogLevelFetched(it.toInt())
        }

        // The order of drmTypes sets the order of the DRM entries; a type missing from
        // extendedBalancer adds nothing.
        for (type in drmTypes) {
            model.extendedBalancer?.let { balancer ->
                balancer[type]?.let { encryptRules ->
                    getDrmContent(encryptRules)?.let { list.add(it) }
                }
            }
        }

        // Selected track first, then the track with the lowest id, then the option's own balancer
        val trackBalancer = model.audioTrack?.getTrackById(trackIndex)?.videoBalancer
            ?: model.audioTrack?.minByOrNull { it.id }?.videoBalancer
            ?: model.videoBalancer

        // Only the first HLS entry of the live streams is used, and it is marked live with type 2.
        model.liveStreams?.hlsArray?.firstOrNull()?.url?.let { hlsUrl ->
            list.add(getDefaultContent(hlsUrl, isLive = true, type = 2))
        }

        // MPD gets type 0 while default and m3u8 get type 2; all three can be added, so one
        // balancer can yield up to three entries.
        trackBalancer?.mpd?.let { mpdUrl ->
            list.add(getDefaultContent(mpdUrl, isLive = false, type = 0))
        }

        trackBalancer?.default?.let {
            list.add(getDefaultContent(it, isLive = false, type = 2))
        }

        trackBalancer?.m3u8?.let {
            list.add(getDefaultContent(it, isLive = false, type = 2))
        }

        return list
    }

    /**
     * A null id matches nothing, so the lowest-id fallback applies; e.g. trackIndex 2 with tracks
     * of ids 1 and 3 also falls back to track 1.
     */
    private fun List<AudioTrack>.getTrackById(id: Int?): AudioTrack? = this.find { id != null && it.id == id }

    /**
     * A lock without detail is dropped and no callback is made.
     */
    override fun onLock(lock: LockScreen) {
        lock.detail?.let { detail ->
            val language = ParserUtils.bestLanguage(detail.languages)
            val error = createLock(detail, language)
            output.onLockFetched(error)
        }
    }

    private fun getDefaultContent(url: String, isLive: Boolean, type: Int): Content {
        return object : Content() {
            override val uri: Uri = Uri.parse(url)
            override val id: String = optionId
            override val type: Int = type
            override val isLive: Boolean = isLive
        }
    }

    /**
     * DRM entries take the URL, encryption type and license URL straight from the rules and are
     * never live.
     */
    private fun getDrmContent(encryptRules: EncryptionRules): DrmContent {
        return object : DrmContent() {
            override val uri: Uri = Uri.parse(encryptRules.balancerUrl)
            override val id: String = optionId
            override val encryptType: String = encryptRules.encryptType
            override val drmLicenseUrl: String = encryptRules.licenseUrl
            private var _requestHeaders: HashMap<String, String>? = null

            override val requestHeaders: HashMap<String, String>? get() = _requestHeaders

            override val isLive: Boolean = false
        }
    }

}
