package tech.galvatix.player.internal.feature.content.uma.model.visitor

import kotlin.Pair
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventListener

/**
 * Interface that defines events that need to be handled.
 */
internal interface UmaPlayerVisitorInput {

    /** List of events that should be handled. */
    val events: IntArray

    /** Listener that sets additional data internally */
    val umaEventListener: EventListener

    /** Current viewer identifier. */
    var viewerId: Int?

    /**
     * Last chunk time paired with the current time.
     */
    var lastChunkTimeToCurrentTime: Pair<Long, Long>?

    /** Measured bandwidth. */
    var bandwidth: Long?

    /** Current chunk url. */
    var chunkUrl: String?

    /** Chunk bit rate */
    var bitrate: Int

    /** Current content to analyze */
    var content: Content?
}
