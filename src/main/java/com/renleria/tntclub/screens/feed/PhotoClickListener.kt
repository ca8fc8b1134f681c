/*
 * Receives the feed photo model that was clicked.
 */
package com.renleria.tntclub.screens.feed

import com.renleria.tntclub.screens.feed.adapter.FeedPhotoInstagramModel

interface PhotoClickListener {
    fun onPhotoClicked(photo: FeedPhotoInstagramModel)
}
