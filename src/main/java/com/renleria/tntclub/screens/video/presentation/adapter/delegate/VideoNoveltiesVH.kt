/*
 * Row view holder that shows a horizontal, snapping list of new videos backed by a
 * NoveltiesVideoAdapter. The init block wires the inner RecyclerView once: shared view pool,
 * adapter, snap helper and a subscription to novelty updates. bind then only refreshes the
 * decoration and replaces the list. Like updates change single items through updateNovelty rather
 * than through a fresh bind.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.ui.GravitySnapHelper
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.VideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.NoveltiesVideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostNewList
import com.renleria.tntclub.screens.video.presentation.decorator.NoveltiesDecorator
import kotlinx.android.synthetic.main.video_novelties_item.view.*

class VideoNoveltiesVH(parent: ViewGroup, private val sharedPool: RecyclerView.RecycledViewPool) :
        BaseViewHolder<PostType>(parent, R.layout.video_novelties_item) {

    private val adapter = NoveltiesVideoAdapter()
    private val decorator = NoveltiesDecorator()

    init {
        itemView.newVideoRecycler.setRecycledViewPool(sharedPool)
        // The cap of 10 for view type 2 is set on the shared pool, so it also applies to the other
        // recyclers that share it.
        itemView.newVideoRecycler.recycledViewPool.setMaxRecycledViews(2, 10)
        itemView.newVideoRecycler.adapter = adapter

        GravitySnapHelper().attachToRecyclerView(itemView.newVideoRecycler)

        // Updates delivered for this itemView go to updateNovelty, which forwards id, liked and
        // likesCount to the adapter.
        VideoAdapter.followNoveltiesWhileAttached(itemView, ::updateNovelty)
    }

    override fun bind(item: PostType) {
        val postNewList = item as PostNewList
        // Removing first keeps exactly one copy of the decorator on the recycler when the holder
        // is rebound; without it each bind would add another.
        itemView.newVideoRecycler.removeItemDecoration(decorator)
        itemView.newVideoRecycler.addItemDecoration(decorator)
        adapter.replace(postNewList.newVideos)
    }

    private fun updateNovelty(model: NoveltyUpdateModel) {
        adapter.updateNovelty(model.id, model.liked, model.likesCount)
    }
}
