/*
 * Extends the shared post adapter with a delegate that creates novelty view holders, and lets
 * callers change one episode's like state in place. Taps from every novelty holder go to the
 * companion listener, which is shared by all instances of this adapter.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters

import androidx.collection.set
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate.NewDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostNew

class NoveltiesVideoAdapter : PostAdapter() {

    companion object {
        val noveltiesClickListener = ViewHolderListener<Episode>()
    }

    init {
        delegates[2] = NewDelegate()
    }

    /**
     * Changes only the first PostNew whose video id matches, and does nothing when there is no
     * match. It puts a new wrapper around a changed copy of the episode into the list instead of
     * editing the old one, then redraws only that position.
     */
    fun updateNovelty(id: String, liked: Boolean, likesCount: Int) {
        items.asSequence()
                .filterIsInstance<PostNew>()
                .firstOrNull { it.video.id == id }
                ?.let { noveltyItem ->
                    val index = items.indexOf(noveltyItem)
                    items[items.indexOf(noveltyItem)] = PostNew(noveltyItem.video.copy(liked = liked, likesCount = likesCount))
                    notifyItemChanged(index)
                }
    }
}
