/*
 * Photo pager adapter that, when constructed, registers the photo delegate under post type 2 and
 * passes the click listener through to it.
 */
package com.renleria.tntclub.screens.feed.adapter

import androidx.collection.set
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.feed.PhotoClickListener

class FeedPhotoPagerAdapter(imageClickListener: PhotoClickListener?) : PostAdapter() {

    init {
        delegates[2] = FeedPhotoInstagramDelegate(imageClickListener)
    }
}
