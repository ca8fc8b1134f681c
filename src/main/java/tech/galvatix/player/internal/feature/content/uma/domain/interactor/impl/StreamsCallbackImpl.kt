/*
 * Adapts a stream response into a single Stream for a StreamsProviderCallback. A live HLS URL wins
 * over the balancer's default URL, and a lock becomes a lock error built by createLock.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import android.net.Uri
import tech.galvatix.player.internal.feature.content.uma.data.repository.ParserUtils
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.StreamsProviderCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.internal.feature.content.uma.model.Stream

internal class StreamsCallbackImpl(private val callback: StreamsProviderCallback) : ResponseCallback<StreamResponse> {
    override fun onSuccess(model: StreamResponse) {
        model.liveStreams?.hlsArray?.firstOrNull()?.url?.let {
            onLiveStreamFetched(Uri.parse(it))
            // Returning here stops the balancer URL from also being delivered, so at most one
            // stream is reported per response; with neither URL nothing is reported.
            return
        }

        model.videoBalancer?.default?.let {
            onBalancerFetched(Uri.parse(it))
        }
    }

    /**
     * As in OptionCallbackImpl, a lock that lacks detail produces no callback.
     */
    override fun onLock(lock: LockScreen) {
        lock.detail?.let { detail ->
            val language = ParserUtils.bestLanguage(detail.languages)
            callback.onLockFetched(createLock(detail, language))
        }
    }

    private fun onBalancerFetched(stream: Uri) {
        callback.onStreamsFetched(Stream(stream, isLive = false))
    }

    private fun onLiveStreamFetched(stream: Uri) {
        callback.onStreamsFetched(Stream(stream, isLive = true))
    }
}
