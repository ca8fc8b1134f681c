/*
 * Carries the new like flag and like count for one video id.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal

data class NoveltyUpdateModel(val id: String, val liked: Boolean, val likesCount: Int)
