/*
 * Adds the full-video delegate to the shared post adapter and can change the like state of one
 * full video in place. The companion listener gets taps from every full-video holder, whichever
 * adapter instance shows them.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters

import androidx.collection.set
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.video.domain.model.FullVideo
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate.FullDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostFull

class VideoFullAdapter: PostAdapter() {

    companion object {
        val videoFullClickListener = ViewHolderListener<FullVideo>()
    }

    init {
        delegates[42] = FullDelegate()
    }

    /**
     * Searches only PostFull entries and changes only the first one whose video id matches; an
     * unknown id leaves the list untouched. The entry becomes a new PostFull around a copy
     * carrying the given liked and likesCount, and only its position is redrawn.
     */
    fun updateNovelty(id: String, liked: Boolean, likesCount: Int) {
        items.asSequence()
            .filterIsInstance<PostFull>()
            .firstOrNull { it.video.id == id }
            ?.let { noveltyItem ->
                val index = items.indexOf(noveltyItem)
                items[items.indexOf(noveltyItem)] = PostFull(noveltyItem.video.copy(liked = liked, likesCount = likesCount))
                notifyItemChanged(index)
            }
    }
}
