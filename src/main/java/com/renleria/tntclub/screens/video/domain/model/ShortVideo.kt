/*
 * Immutable data-class implementation of Videos. Every one of the interface's eighteen properties
 * is a constructor parameter, so equals, hashCode and copy cover all of them.
 */
package com.renleria.tntclub.screens.video.domain.model

/**
 * Liked state and likesCount are fixed at construction, so updating them needs copy.
 */
data class ShortVideo(
        override val id: String,
        override val number: Int,
        override val title: String,
        override val description: String?,
        override val renritecId: String?,
        override val cover: String,
        override val type: String,
        override val created: Long,
        override val liked: Boolean,
        override val likesCount: Int,
        override val videoId: String?,
        override val showId: String?,
        override val umaOnly: Boolean?,
        override val umaContentType: String?,
        override val plugUrl: String?,
        override val videoUmaVideoId: String?,
        override val umaShowId: String?,
        override val videoUmaTrackId: String?
) : Videos
