/*
 * Holds one video entry as a mutable PostType record. Every field defaults to empty text or false,
 * so it can be built with no arguments and filled in later.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class VideoItem(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var cover: String = "",
    var renritecId: String = "",
    var videoId: String = "",
    var umaOnly: Boolean = false,

    var plugUrl: String = "",

    var umaContentType: String = "",
    var umaShowId: String = "",
    var videoUmaTrackId: String = ""
) : PostType {
    /**
     * Returns the constant 2 for every instance; it is computed on each read and not stored.
     */
    override val postType: Int get() = 2
}
