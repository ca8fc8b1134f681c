package com.renleria.tntclub.screens.stars.core.repository.models

import com.google.gson.annotations.SerializedName
import com.renleria.tntclub.screens.photo.PhotoDetailAttachment

/**
 * A star's page: name, role, avatar and cover, biography, photos, latest videos (whether there are
 * more) and projects.
 */
class StarDetailResponse(
    val id: Long,
    val name: String?,
    val role: String?,
    val avatar: String?,
    val cover: String?,
    val biography: String?,
    val photos: Array<PhotoDetailAttachment>?,
    val videos: Array<StarDetailVideoAttachment>?,
    @SerializedName("hasMoreVideos") val isHasMoreVideos: Boolean,
    val projects: Array<StarDetailProject>?
) {
    /** The page's header kind, set by the client (the song contest's singers get "pesni"). */
    var headerView: String? = null
}
