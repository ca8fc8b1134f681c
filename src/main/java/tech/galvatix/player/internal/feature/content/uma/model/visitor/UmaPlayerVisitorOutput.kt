package tech.galvatix.player.internal.feature.content.uma.model.visitor

import kotlin.Pair
import tech.galvatix.player.pub.provider.model.Content

/**
 * Interface that represents visitor with output parameters.
 */
internal interface UmaPlayerVisitorOutput: UmaPlayerProfileVisitor {

    /** Current viewer identifier. */
    val viewerId: Int?

    /**
     * Last chunk time paired with the current time.
     */
    val lastChunkTimeToCurrentTime: Pair<Long, Long>?

    /** Current measured bandwidth. */
    val bandwidth: Long?

    /** Indicates whether playback should start immediately or should be paused after preparation. */
    val playWhenReady: Boolean

    /** Current profile. */
    override val profile: String?

    /** Indicates whether captions should be enabled by default. */
    val isEnabledCaptions: Boolean

    /** Current chunk url. */
    val chunkUrl: String?

    /** Chunk bit rate */
    val bitrate: Int

    /** Current content. */
    val content: Content?
}
