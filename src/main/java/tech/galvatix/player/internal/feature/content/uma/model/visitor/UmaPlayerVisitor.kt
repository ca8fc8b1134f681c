/*
 * Holds the UMA statistics state, with one backing field per property, written through the input
 * interface and read through the output interface. The event listener fills playWhenReady and the
 * caption flag from a config event, and profile changes arrive through onProfileChanged.
 */
package tech.galvatix.player.internal.feature.content.uma.model.visitor

import kotlin.Pair
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.EventListener

/**
 * Default visitor implementation.
 *
 * @see UmaPlayerVisitorInput
 * @see UmaPlayerVisitorOutput
 */
internal class UmaPlayerVisitor : UmaPlayerVisitorInput, UmaPlayerVisitorOutput,
    ProfileChangeListener {

    // Event carrying the player config
    override val events = intArrayOf(
        22,
    )
    /**
     * Only event 22 with a BaseUmaConfig in its bundle updates anything. A missing bundle, another
     * type or a null config returns early and leaves both flags unchanged.
     */
    override val umaEventListener = object : EventListener {
        override fun onEvent(event: Int, data: EventBundle?) {
            if (event == 22) {
                val config = data?.get(EventBundleExtras.CONFIG) as? BaseUmaConfig
                val playWhenReady = config?.playWhenReady ?: return
                this@UmaPlayerVisitor.playWhenReady = playWhenReady
                isEnabledCaptions = config.enableCaption
            }
        }
    }

    override var viewerId: Int? = null
    override var lastChunkTimeToCurrentTime: Pair<Long, Long>? = null
    override var bandwidth: Long? = null

    override var profile: String? = null
    override fun onProfileChanged(profile: String?) {
        this.profile = profile
    }

    override var playWhenReady: Boolean = false
        private set
    override var isEnabledCaptions: Boolean = true
        private set
    override var chunkUrl: String? = null
    override var bitrate: Int = 0
    override var content: Content? = null
}
