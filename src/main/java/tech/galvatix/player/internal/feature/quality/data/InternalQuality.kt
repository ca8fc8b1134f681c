/*
 * Mutable quality entry holding a type code, bitrate, title and track indices; auto is type 0 with
 * bitrate -1.
 */
package tech.galvatix.player.internal.feature.quality.data

import tech.galvatix.player.pub.model.Quality

class InternalQuality(
    override val type: Int = Int.MAX_VALUE,
    override var bitrate: Int = -1,
    var title: String? = null,
    var trackIndices: List<Int>? = null,
) : Quality {
    companion object {
        val auto = InternalQuality(0)
    }
}
