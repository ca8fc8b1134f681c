/*
 * Immutable value for one episode, usable as a toolbar search result because it extends
 * ToolbarSearchItem.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search.models

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

/**
 * Only the nullable fields may be absent; equality compares all sixteen fields.
 */
data class EpisodeSearchItem(
    val id: String,
    val number: Int,
    val title: String,
    val description: String?,
    val renritecId: String?,
    val cover: String,
    val type: String,
    val created: Long,
    val liked: Boolean,
    val likesCount: Int,
    val umaOnly: Boolean,
    val umaContentType: String?,
    val plugUrl: String?,
    val videoUmaVideoId: String?,
    val umaShowId: String?,
    val videoUmaTrackId: String?
): ToolbarSearchItem()
