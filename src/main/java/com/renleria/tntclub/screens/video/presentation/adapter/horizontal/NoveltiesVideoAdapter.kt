/*
 * A PostAdapter that draws PostNew items through NewDelegate and can patch the like state of one
 * item in place. Clicks on its rows go out through one listener held in the companion object.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal

import androidx.collection.set
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate.NewDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostNew

class NoveltiesVideoAdapter : PostAdapter() {

    companion object {

        /**
         * Shared by all instances, so subscribers receive the clicked Episode without knowing
         * which adapter's row it came from.
         */
        val noveltiesClickListener = ViewHolderListener<Episode>()
    }

    init {
        // The same key 2 is used by setMaxRecycledViews in the outer VideoNoveltiesVH, so the two
        // must change together.
        delegates[2] = NewDelegate()
    }

    /**
     * Takes the first PostNew whose video id matches; with no match nothing changes. Otherwise the
     * item is replaced by a copy with the new like state and only that row is redrawn.
     */
    fun updateNovelty(id: String, liked: Boolean, likesCount: Int) {
        val oldPost = items.asSequence()
                .filter { it is PostNew }
                .firstOrNull {
                    val postNew = it as PostNew
                    postNew.video.id == id
                } as? PostNew

        oldPost?.run {
            val index = items.indexOf(oldPost)
            items[items.indexOf(oldPost)] = copy(video = video.copy(liked = liked, likesCount = likesCount))
            notifyItemChanged(index)
        }

    }
}
