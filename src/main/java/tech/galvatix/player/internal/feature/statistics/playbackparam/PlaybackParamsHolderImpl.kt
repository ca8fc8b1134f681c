/*
 * Keeps the current playback's parameters up to date from player events. A content-loaded event
 * builds a new param with a fresh random playback id, and a finish event replaces only the id on
 * the existing param. Listeners hear each new value before playbackParam is reassigned, so reading
 * it inside a callback still returns the previous value.
 */
package tech.galvatix.player.internal.feature.statistics.playbackparam

import kotlin.random.Random
import kotlin.random.nextLong
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class PlaybackParamsHolderImpl : PlaybackParamsHolder {

    override var playbackParam: PlaybackParam? = null
    override val playerEvents = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.FINISH,
    )
    private val listeners = mutableListOf<PlaybackParamsHolder.PlaybackParamsChangeListener>()

    /**
     * Picks an id from 0 to 4294967294 inclusive, one below the unsigned 32-bit maximum.
     */
    private fun generatePlaybackId() = Random.nextLong(
        0L..UInt.MAX_VALUE.minus(1u).toLong()
    )

    private fun onContentLoaded(content: Content) {
        val contentId = content.id
        val isLive = content.isLive
        val newParam = PlaybackParam(generatePlaybackId(), contentId, isLive)
        listeners.forEach { it.onPlaybackParamsChanged(newParam) }
        playbackParam = newParam
    }

    private fun updatePlaybackId() {
        // Before any content has loaded, playbackParam is null, so no listener is called and it
        // stays null.
        val newParam = playbackParam?.copy(playbackId = generatePlaybackId())
        newParam?.let { param -> listeners.forEach { it.onPlaybackParamsChanged(param) } }
        playbackParam = newParam
    }


    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> {
                // Bundle entry 1 carries the loaded content
                val content = data?.get(EventBundleExtras.CONTENT) as? Content
                // A missing bundle or a value that is not Content leaves the params unchanged.
                content?.let { onContentLoaded(it) }
            }
            UmaPlayerEvents.FINISH -> updatePlaybackId()
        }
    }

    override fun addListener(listener: PlaybackParamsHolder.PlaybackParamsChangeListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PlaybackParamsHolder.PlaybackParamsChangeListener) {
        listeners.remove(listener)
    }

    override fun removeAllListeners() {
        listeners.clear()
    }
}
